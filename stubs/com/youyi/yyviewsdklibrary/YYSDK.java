// Stand-in for the maker's UI library (not served): its toasts and the dialogs the screens open,
// on plain Android Toast, AlertDialog and Dialog, calling the given listeners with the user's pick.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syvolin.primary.MyApp;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

public class YYSDK {

    private static final YYSDK mYYSDK = new YYSDK();

    public static YYSDK getInstance() {
        return mYYSDK;
    }

    /**
     * Called before the SDKs are started (on the consent dialog), so it takes the application
     * context.
     */
    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirm dialog: the left button (cancelText) calls onCancel, the right one (sureText)
     * onConfirm. Back or a touch outside closes it only when cancelable, and calls neither.
     */
    public void showSure(Context context, String title, String content, String cancelText, String sureText,
                         boolean cancelable, boolean showCancel, final OnConfirmListener onConfirmListener,
                         final OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmListener.onConfirm();
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancelListener.onCancel();
                }
            });
        }
        builder.show();
    }

    /**
     * List at the bottom of the screen; a tap closes it and calls onSelect(position, items[position]).
     */
    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener onSelectListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSelectListener.onSelect(which, items[which]);
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Dialog of the caller's own layout; the caller finds its views in the inflated root and closes
     * the dialog with xDialog.dismiss().
     */
    public void showDefine(Context context, boolean cancelable, boolean cancelOnTouchOutside, int layoutId, OnViewBack onViewBack) {
        XDialog xDialog = new XDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        xDialog.setContentView(view);
        xDialog.setCancelable(cancelable);
        xDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        xDialog.show();
        onViewBack.result(xDialog, view);
    }

    /**
     * Full-screen image from a URL or a file path; a tap closes it.
     */
    public void showBigImg(Context context, ImageView imageView, String imgPath, boolean cancelable) {
        Glide.with(context).load(imgPath).into(showBigImg(context, cancelable));
    }

    /**
     * Full-screen image from a drawable; a tap closes it.
     */
    public void showBigImg(Context context, ImageView imageView, int imgId, boolean cancelable) {
        showBigImg(context, cancelable).setImageResource(imgId);
    }

    private ImageView showBigImg(Context context, boolean cancelable) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView bigImg = new ImageView(context);
        bigImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(bigImg);
        dialog.setCancelable(cancelable);
        dialog.show();
        return bigImg;
    }

    public enum YToastEnum {
        success, warn, err
    }
}
