// Stand-in for uCrop's UCropActivity (no registry here serves uCrop): the crop screen keeps the
// whole picture. It writes the source uri's bytes to the destination uri and finishes with
// RESULT_OK and the destination uri; if that fails it finishes cancelled.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            // Read everything before writing: source and destination may be the same file.
            byte[] bytes;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bytes = in.readAllBytes();
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                out.write(bytes);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
