/*
 * Names the purposes an image upload can serve; only ReportImage exists.
 */
package com.galdador.ehealth.ui.upload.model;

/**
 * 上传图片的用途
 */
public enum UploadType {
    ReportImage
}
