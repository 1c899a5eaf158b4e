/*
 * Collects claim images by category for one reported case and submits the case once every required
 * category has at least one image. onCreate builds the category list from intent extras and
 * fetches the images already stored. The subscriber made by images() serves that fetch and every
 * upload, and it refreshes both the per-category counts and the uploaded list that submit()
 * checks. Tapping a row asks for camera or album, gets the matching permission, then uploads the
 * picked photos under that row's category.
 */
package com.galdador.ehealth.ui.upload;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import okio.BufferedSource;
import okio.Okio;

/**
 * 报案影像（UploadType.ReportImage）：按类别选图即上传，各类都有后提交
 */
public class UploadActivity extends BaseActivity {
    /**
     * Case passed in as the "TReportCaseInfo" extra; its REPT_KY keys every fetch, upload and
     * submit, so the extra must be present.
     */
    private TReportCaseInfo caseInfo;
    /**
     * Base categories every case needs; onCreate may append more, and rows are built in this
     * order, so a row's position indexes straight into this list.
     */
    private final List<String> categories = new ArrayList<>(Arrays.asList("发票", "病历", "身份证"));
    /** 已上传影像的类别，一张一项 */
    private List<String> uploaded = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account_list, "上传影像");
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        String relation = getIntent().getStringExtra("relation");
        int age = getIntent().getIntExtra("Age", 0);
        // Example: relation "配偶" with Age 10 gives five categories; relation null, empty or "本人"
        // with Age 0 (the default when the extra is missing) or 18 keeps the base three.
        if (!TextUtils.isEmpty(relation) && !"本人".equals(relation)) {
            categories.add("关系证明");
        }
        if (age > 0 && age < 18) {
            categories.add("监护人证明");
        }
        list = (ListView) findViewById(R.id.list1);
        TextView btnSubmit = (TextView) findViewById(R.id.btnAdd);
        btnSubmit.setText("提交");
        // In "read" mode the submit button is hidden and rows get no click listener, so the screen
        // only shows counts.
        if ("read".equals(getIntent().getStringExtra("operType"))) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            list.setOnItemClickListener((parent, view, position, id) -> choosePictures(categories.get(position)));
            btnSubmit.setOnClickListener(v -> submit());
        }
        // Until this first fetch answers, uploaded is empty, so submit would stop at the first
        // category.
        AppApi.getInstance().getReportImages(images(), caseInfo.getREPT_KY());
    }

    /**
     * Offers camera or album for one category, requests the permission that choice needs, and
     * routes the picked photos into a single callback that uploads them under that category.
     */
    private void choosePictures(final String category) {
        final GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                List<String> images = new ArrayList<>();
                for (PhotoInfo photo : resultList) {
                    // Each file is read whole and Base64-encoded; try-with-resources closes the
                    // source even when the read fails.
                    try (BufferedSource source = Okio.buffer(Okio.source(new File(photo.getPhotoPath())))) {
                        images.add(source.readByteString().base64());
                    } catch (IOException e) {
                        showToast("图片读取失败");
                        // One unreadable photo aborts the whole selection, so nothing from this
                        // batch is uploaded.
                        return;
                    }
                }
                // Passing images() means the reply redraws the rows and replaces uploaded with the
                // categories it returns.
                AppApi.getInstance().uploadImage(images(), caseInfo.getREPT_KY(), category, images);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                showToast(errorMsg);
            }
        };
        DialogUtil.showSelectDialog(this, "上传" + category, new String[]{"拍照", "相册"}, item -> rxPermissions
                .requestEach("拍照".equals(item) ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        showToast("权限被拒绝，无法选择图片!");
                    } else if ("拍照".equals(item)) {
                        GalleryFinal.openCamera(0, callback);
                    } else {
                        // The 9 caps how many photos can be picked from the gallery in one go.
                        GalleryFinal.openGalleryMuti(0, 9, callback);
                    }
                }));
    }

    /**
     * Walks categories in order and stops at the first one with no image; with uploaded
     * ["发票","发票","病历"] and the base three it stops at "身份证". On success it returns RESULT_OK to
     * the caller and closes.
     */
    private void submit() {
        for (String category : categories) {
            if (!uploaded.contains(category)) {
                showToast("请上传" + category + "!");
                return;
            }
        }
        AppApi.getInstance().submitReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo submitted) {
                showToast("报案已提交");
                setResult(RESULT_OK);
                finish();
            }
        }, caseInfo.getREPT_KY());
    }

    /**
     * Builds a fresh subscriber per call; onNext gets one entry per stored image, named by
     * category, keeps it as uploaded and counts per category, so ["发票","发票","病历"] shows 发票 2, 病历
     * 1, 身份证 0. Entries outside categories are kept but never shown.
     */
    private LoadingSubscriber<List<String>> images() {
        return new LoadingSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> types) {
                uploaded = types;
                List<String> rows = new ArrayList<>();
                for (String category : categories) {
                    rows.add(category + "（已上传" + Collections.frequency(types, category) + "张）");
                }
                list.setAdapter(new ArrayAdapter<>(UploadActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        };
    }
}
