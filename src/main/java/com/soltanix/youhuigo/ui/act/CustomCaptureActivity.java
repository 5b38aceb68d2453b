/*
 * Hosts a barcode scanner in a custom layout. onCreate wires the back control, builds the
 * CaptureManager over the layout's barcode view and starts decoding. Every later lifecycle
 * callback is forwarded to that one manager, so the camera follows the screen's state.
 */
package com.soltanix.youhuigo.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.CaptureManager;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.ActivityCustCaptureBinding;

/**
 * Scan screen started by IntentIntegrator. The CaptureManager reads the scan options from the
 * intent and hands the result back to the caller.
 */
public class CustomCaptureActivity extends AppCompatActivity {
    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustCaptureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_capture);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // capture is set only here, so the forwarding callbacks rely on onCreate having run first.
        capture = new CaptureManager(this, binding.dbvCustom);
        // savedInstanceState lets the manager restore what onSaveInstanceState stored before the
        // activity was recreated.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the manager start the camera while the screen is
        // visible and release it when not.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
