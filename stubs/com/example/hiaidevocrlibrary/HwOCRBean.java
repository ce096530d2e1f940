// Stand-in for the on-device OCR library (a device engine, not served): one recognised block.
package com.example.hiaidevocrlibrary;

public class HwOCRBean {
}
