// Stand-in for lib_zxing's CaptureActivity: no camera here, so it hands back as the scan result the text in
// its starting Intent's EXTRA_SCAN_TEXT, or RESULT_CANCELED when there is none.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** Stand-in member: the text the "scan" reads, set by whoever starts this screen. */
    public static final String EXTRA_SCAN_TEXT = "scan_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            result.putExtra(CodeUtils.RESULT_STRING, text);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
