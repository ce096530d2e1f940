/*
 * Shows the notes stored for one subject and one grade, and lets the user add, edit, delete, read
 * aloud and bulk-download them. The subject comes from the launching intent, and the grade is kept
 * per subject in the grade table. onResume is the single refresh point: it re-reads the intent,
 * looks up the saved grade, filters every stored note by subject and then by grade, and rebuilds
 * the list adapter. Every path that changes data (choosing a grade, saving a note, finishing a
 * download) ends by calling onResume. Note dialogs can fill their body text through OCR on a
 * camera or album image.
 */
package com.syvolin.primary.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hiaidevocrlibrary.HIAIOCRSDK;
import com.example.hiaidevocrlibrary.HwOCRBean;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.Sql.GradeBean;
import com.syvolin.primary.Bean.Sql.GradeBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.NotesBean;
import com.syvolin.primary.Bean.Sql.NotesBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Listens for clicks on the grade label; the title bar and the list rows register their own
 * listeners.
 */
public class NotesActivity extends AppCompatActivity implements View.OnClickListener{


    TitleBarView mIdTitleBar;
    TextView mIdGrade;
    ListView mIdListview;

    /**
     * Subject name, read from the "object" intent extra on every onResume and used both to filter
     * notes and to key the saved grade.
     */
    private String Object;
    /**
     * Current grade label, used to filter the list and stored into every note saved from the
     * dialogs; replaced by the saved grade in onResume or by the menu choice in choseGrade.
     */
    private String Grade = "一年级上册";
    /**
     * Two alignment choices, rebuilt on each tap of an alignment label in either note dialog
     * before the bottom menu is shown.
     */
    private String[] alignOptions;

    /**
     * Wires the title bar: the back area starts the resource download, and the menu area opens the
     * new-note dialog. The list itself is filled later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

                // Counts all stored notes across every subject and grade. With 90 or fewer the
                // download prompt is shown; with 91 or more the user only gets a toast and nothing
                // is fetched.
                List<NotesBean> notesBeanList = NotesBeanSqlUtil.getInstance().searchAll();
                if (notesBeanList.size() <= 90){
                    DownBook();
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.success,"您已下载过资源包！");
                }
            }

            @Override
            public void onMenuClick(View view) {
                AddNote();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });


    }

    /**
     * Runs on each return to the screen and is also called directly after edits, so it must
     * rebuild everything from storage rather than rely on earlier state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Object = getIntent().getStringExtra("object");
        mIdTitleBar.setTitle(Object+"同步笔记");

        // With no grade saved for this subject, the grade menu opens and the list is left as it
        // was; picking a grade saves it and calls back into here.
        GradeBean gradeBean = GradeBeanSqlUtil.getInstance().searchOne(Object);
        if (gradeBean == null){
            choseGrade();
        }else {
            Grade = gradeBean.grade;
            mIdGrade.setText(Grade);

            // First pass keeps notes of this subject, second pass keeps those of the current
            // grade. With subjects A and B and grades X and Y, only A/X notes reach the adapter.
            List<NotesBean> allNotesList = NotesBeanSqlUtil.getInstance().searchAll();
            List<NotesBean> objectNotesBeanList = new ArrayList<>();
            for (NotesBean notesBean:allNotesList){
                if (notesBean.getObject().equals(Object)){
                    objectNotesBeanList.add(notesBean);
                }
            }

            List<NotesBean> notesBeanList = new ArrayList<>();

            for (NotesBean detailBean:objectNotesBeanList){
                if (detailBean.getGrade().equals(Grade)){
                    notesBeanList.add(detailBean);
                }
            }

            // An empty result still builds an adapter, so the list is cleared as well as the
            // warning being shown.
            if (notesBeanList.size() == 0){
                YYSDK.toast(YYSDK.YToastEnum.warn,"您"+Grade+"还未添加过笔记！");
            }

            // Shows the notes in the reverse of the order searchAll returned them: A, B, C are
            // listed as C, B, A.
            Collections.reverse(notesBeanList);

            MyAdapter myAdapter = new MyAdapter(notesBeanList);
            mIdListview.setAdapter(myAdapter);

        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGrade = findViewById(R.id.id_grade);
        mIdListview = findViewById(R.id.id_listview);
        mIdGrade.setOnClickListener(this);
    }

    /**
     * The grade label is the only view given this listener in initView, so any click here reopens
     * the grade menu.
     */
    @Override
    public void onClick(View v) {
        choseGrade();
    }


    /**
     * Asks for confirmation before fetching the shared notes package. Cancelling does nothing.
     */
    private void DownBook() {
        YYSDK.getInstance().showSure(this, "", "是否需要下载资源包？", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {

                // When ADSDK.mIsGDT is false, a toast is shown, then after a 1000 ms HandlerUtil
                // delay an ad plays. The search runs in the ad callback whatever its isSuccess
                // value is.
                if (ADSDK.mIsGDT){
                    searchListText(YYOSSSDK.FileEnum.File, "primary_detail");
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSuccess) {
                            ADSDK.getInstance().showAD(NotesActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    searchListText(YYOSSSDK.FileEnum.File, "primary_detail");
                                }
                            });
                        }
                    });
                }

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Lists remote files matching searchKey and downloads only the first match. An empty list or a
     * failed search ends with a toast.
     */
    private void searchListText(YYOSSSDK.FileEnum fileEnum, String searchKey) {
        YYOSSSDK.getInstance().searchList(fileEnum, searchKey, new YYOSSSDK.OnOssSearchListener() {

            @Override
            public void result(boolean isSuccess, String text, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The result is handled through runOnUiThread so that the toasts and the download
                // start happen on the main thread.
                NotesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String url = fileBean.getUrl();
                                String fileName = fileBean.getFileName();
                                downImgText(fileName, url);
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * Saves the file at url as fileName in the app's external files directory.
     */
    private void downImgText(String fileName, String url) {
        // The target directory is the app-specific external files directory; the callback writes
        // the response there under fileName.
        File file = getExternalFilesDir(null);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getAbsolutePath(), fileName) {
            @Override
            public void onError(Call call, Exception e) {
                YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
            }

            @Override
            public void onResponse(File response) {
                // Reads the whole downloaded file, parses it as a JSON array of NotesBean, adds
                // every entry to the notes table, then refreshes through onResume so the new notes
                // of the current subject and grade appear.
                String JsonStr = readFile(response.getAbsolutePath());
                ArrayList<NotesBean> notesBeanArrayList = new ArrayGson().fromJsonList(JsonStr, NotesBean.class);
                NotesBeanSqlUtil.getInstance().addList(notesBeanArrayList);
                onResume();
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }
    /**
     * Returns the file content as one string. A missing file gives an empty string, and a read
     * failure gives null.
     */
    public static String readFile(String path) {
        StringBuilder sb = new StringBuilder();
        File file = new File(path);
        if (!file.exists()) {
            return sb.toString();
        }
        try {
            FileInputStream fs = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fs));
            String line = null;
            // readLine drops line breaks and nothing is appended in their place, so lines "[{" and
            // "}]" come back as "[{}]". This is harmless for JSON but loses layout for plain text.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;

        }
        return sb.toString();
    }


    /**
     * Renders the filtered note list. Each row carries its own edit, delete and read-aloud
     * handlers, which capture that row's NotesBean.
     */
    private class MyAdapter extends BaseAdapter{

        List<NotesBean> detailBeanList;
        public MyAdapter(List<NotesBean> objectList) {
            detailBeanList = objectList;
        }

        @Override
        public int getCount() {
            return detailBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call instead of reusing the view argument, so handlers
            // set below always belong to the row built here.
            View viewItem = View.inflate(NotesActivity.this, R.layout.item_detail,null);
            final NotesBean detailBean = detailBeanList.get(i);

            TextView mIdTitle = viewItem.findViewById(R.id.id_title);
            TextView mIdDetail = viewItem.findViewById(R.id.id_detail);
            TextView mIdDetailCenter = viewItem.findViewById(R.id.id_detail_center);
            View mIdDel = viewItem.findViewById(R.id.id_del);
            View mIdVoice = viewItem.findViewById(R.id.id_voice);

            final String Title = detailBean.getTitle();
            final String Detail = detailBean.getDetail();
            final String Center = detailBean.getCenter();

            mIdTitle.setText(Title);
            // The body goes into one of two text views: the centered one only when the stored
            // alignment equals the first alignment option, and the normal one otherwise. The other
            // view stays empty.
            if (Center.equals("居中")){
                mIdDetailCenter.setText(Detail);
            }else {
                mIdDetail.setText(Detail);
            }

            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same dialog layout as AddNote, prefilled with this note's title,
                    // body and alignment, so the alignment check below passes unless the stored
                    // value equals the placeholder literal.
                    YYSDK.getInstance().showDefine(NotesActivity.this, true, true, R.layout.dialog_notebook, new OnViewBack() {
                        @Override
                        public void result(final XDialog xDialog, View view) {
                            TextView mIdObject = view.findViewById(R.id.id_object);
                            TextView mIdDate = view.findViewById(R.id.id_date);
                            final TextView center = view.findViewById(R.id.id_center);
                            final EditText mIdTitle = view.findViewById(R.id.id_title);
                            final EditText detail = view.findViewById(R.id.id_detail);
                            TextView mIdSure = view.findViewById(R.id.id_sure);
                            View mIdOcr = view.findViewById(R.id.id_ocr);

                            mIdTitle.setText(Title);
                            detail.setText(Detail);
                            center.setText(Center);

                            // The edit takes a new timestamp when the dialog opens. The label
                            // shows the first 14 characters of it, while the full value is what
                            // gets saved.
                            final String record_date = TimeUtils.getTimeThree();
                            mIdDate.setText("记录日期：" + record_date.substring(0, 14));
                            mIdObject.setText("科目：" + Object);

                            center.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alignOptions = new String[]{"居中","不居中"};
                                    //弹出底部菜单
                                    YYSDK.getInstance().showBottomListMenu(NotesActivity.this, "请选择对齐方式", alignOptions, new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            center.setText(text);
                                        }
                                    });
                                }
                            });
                            mIdOcr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The confirm button ("拍照") runs camera and the cancel button
                                    // ("打开相册") runs album; both append the recognised text to the
                                    // body field.
                                    YYSDK.getInstance().showSure(NotesActivity.this,"选择图片","","打开相册","拍照",true,true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            camera(detail);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            album(detail);
                                        }
                                    });
                                }
                            });
                            mIdSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String center_str = center.getText().toString();
                                    String Title = mIdTitle.getText().toString();
                                    String Detail = detail.getText().toString();
                                    // Saving is refused while the alignment label still equals the
                                    // literal checked here, or while the body is empty. An empty
                                    // title becomes the default title instead of being refused.
                                    if (center_str.equals("对齐方式")) {
                                        YYSDK.toast(YYSDK.YToastEnum.err,"请选择对齐方式！");
                                    } else if (TextUtils.isEmpty(Detail)) {
                                        YYSDK.toast(YYSDK.YToastEnum.err,"请输入笔记内容！");
                                    } else {
                                        String title = TextUtils.isEmpty(Title)?"无题":Title;
                                        // Builds the note with this row's existing id, unlike
                                        // AddNote, which passes null. It carries the new timestamp
                                        // and the current Grade rather than the note's own grade.
                                        NotesBean notesBean = new NotesBean(detailBean.getId(), record_date, title, center_str, Object, Grade, Detail);
                                        NotesBeanSqlUtil.getInstance().add(notesBean);

                                        xDialog.dismiss();
                                        // Closes the dialog and then rebuilds the list through
                                        // onResume so the edited note shows its new text.
                                        NotesActivity.this.onResume();
                                    }

                                }
                            });
                        }
                    });
                }
            });

            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(NotesActivity.this, "", "确定要删除这条笔记吗？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The delete call is passed the note's date field. The row is then
                            // hidden in place without rebuilding the adapter, so the list only
                            // reloads on the next onResume.
                            NotesBeanSqlUtil.getInstance().delByID(detailBean.date);
                            viewItem.setVisibility(View.GONE);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

            mIdVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the title and body aloud as one utterance, joined by a period.
                    TTSUtil.startNormal(NotesActivity.this,Title + "。" + Detail);
                }
            });


            return viewItem;
        }
    }

    /**
     * Offers the twelve fixed grade labels. The choice updates the label and Grade, then is stored
     * for the current subject.
     */
    private void choseGrade() {
        final String[] gradeOptions = new String[]{"一年级上册", "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册", "四年级上册", "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};
        //弹出底部菜单
        YYSDK.getInstance().showBottomListMenu(this, "请选择您的年级", gradeOptions, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                mIdGrade.setText(text);
                Grade = text;
                // Reuses the saved row's id when a grade already exists for this subject, and
                // passes null otherwise, so both branches go through the same add call.
                GradeBean gradeBean = GradeBeanSqlUtil.getInstance().searchOne(Object);
                if (gradeBean == null){
                    GradeBean gradeBean1 = new GradeBean(null,Object,text);
                    GradeBeanSqlUtil.getInstance().add(gradeBean1);
                }else {
                    GradeBean gradeBean1 = new GradeBean(gradeBean.getId(),Object,text);
                    GradeBeanSqlUtil.getInstance().add(gradeBean1);
                }
                // Reloads the list for the newly chosen grade; this is also how the first-run path
                // in onResume finally fills the list.
                onResume();
            }
        });
    }

    /**
     * Opens a blank note dialog. A save stores a new note for the current subject and grade with a
     * null id, then refreshes the list.
     */
    private void AddNote() {
        YYSDK.getInstance().showDefine(this, true, true, R.layout.dialog_notebook, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                TextView mIdObject = view.findViewById(R.id.id_object);
                TextView mIdDate = view.findViewById(R.id.id_date);
                final TextView center = view.findViewById(R.id.id_center);
                final EditText mIdTitle = view.findViewById(R.id.id_title);
                final EditText detail = view.findViewById(R.id.id_detail);
                TextView mIdSure = view.findViewById(R.id.id_sure);
                View mIdOcr = view.findViewById(R.id.id_ocr);

                // The timestamp is taken when the dialog opens, not when the user taps save, and
                // the date label shows its first 14 characters.
                final String record_date = TimeUtils.getTimeThree();
                mIdDate.setText("记录日期：" + record_date.substring(0, 14));
                mIdObject.setText("科目：" + Object);

                center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alignOptions = new String[]{"居中","不居中"};
                        //弹出底部菜单
                        YYSDK.getInstance().showBottomListMenu(NotesActivity.this, "请选择对齐方式", alignOptions, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                center.setText(text);
                            }
                        });
                    }
                });
                mIdOcr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        YYSDK.getInstance().showSure(NotesActivity.this,"选择图片","","打开相册","拍照",true,true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                camera(detail);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                album(detail);
                            }
                        });
                    }
                });
                mIdSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String center_str = center.getText().toString();
                        String Title = mIdTitle.getText().toString();
                        String Detail = detail.getText().toString();
                        // Same validation as the edit dialog: the alignment must have been changed
                        // from the checked literal, the body must not be empty, and a blank title
                        // is replaced by the default.
                        if (center_str.equals("对齐方式")) {
                            YYSDK.toast(YYSDK.YToastEnum.err,"请选择对齐方式！");
                        } else if (TextUtils.isEmpty(Detail)) {
                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入笔记内容！");
                        } else {

                            String title = TextUtils.isEmpty(Title)?"无题":Title;
                            NotesBean notesBean = new NotesBean(null, record_date, title, center_str, Object, Grade, Detail);
                            NotesBeanSqlUtil.getInstance().add(notesBean);

                            xDialog.dismiss();
                            NotesActivity.this.onResume();
                        }

                    }
                });
            }
        });

    }

    /**
     * Takes a photo and decodes the first returned image path into a bitmap. The OCR text is
     * appended to whatever the field already holds, so repeated scans accumulate.
     */
    private void camera(final EditText detail) {
        YYImgSDK.getInstance(this).camera("", new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String imgPath, final List<ImageBean> imageBeanList) {
                if (isSuccess) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageBeanList.get(0).getImagePath());
                    HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
                        @Override
                        public void result(boolean isSuccess, String text, List<HwOCRBean> ocrBeanList) {
                            // The OCR success flag is not checked here; the returned text is
                            // appended as given.
                            String oldText = detail.getText().toString();
                            detail.setText(oldText+text);
                        }
                    });
                }
            }
        });
    }

    /**
     * Like camera, but the image comes from the gallery picker. Only the first returned image is
     * decoded and sent to OCR.
     */
    private void album(final EditText detail) {
        YYImgSDK.getInstance(this).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String imgPath, List<ImageBean> imageBeanList) {
                if (isSuccess) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageBeanList.get(0).getImagePath());
                    HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
                        @Override
                        public void result(boolean isSuccess, String text, List<HwOCRBean> ocrBeanList) {
                            String oldText = detail.getText().toString();
                            detail.setText(oldText+text);
                        }
                    });
                }
            }
        });
    }
}
