/*
 * Plain mutable fields; defaults are 0 and null until set.
 */
package com.didichuxing.security.ocr;

/**
 * What an OCR session detects: the algorithm type and a description of the card to place.
 */
public class OcrParams {
    public int algoType;
    public String cardImgDesc;
}
