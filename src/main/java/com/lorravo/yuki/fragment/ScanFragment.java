/*
 * Runs a camera barcode scanner and returns what it reads to the hosting activity. The scan type
 * given to newInstance is the key for the decoded text in the result intent, and one value of it
 * also hides the manual input button. The camera starts in onResume and stops in onPause, so it
 * runs only while the fragment is in front. A custom viewfinder draws a rounded-corner frame with
 * a moving, pulsing scan line. Camera permission is requested when the views are built, and a
 * refusal only shows a toast.
 */
package com.lorravo.yuki.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.google.zxing.Result;
import com.lorravo.yuki.R;
import com.lorravo.yuki.util.ToastUtils;
import com.lorravo.yuki.util.UiUtils;

public class ScanFragment extends BaseFragment implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;
    /**
     * Used as the extra key in the scan result and passed on to the manual input screen; it stays
     * null when no arguments were set.
     */
    private String scanType;

    public static ScanFragment newInstance(String scanType) {
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        args.putString("scanType", scanType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scanType = getArguments().getString("scanType");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        initViews(view);
        return view;
    }

    /**
     * Receives the combined grant result for the camera request; when the permission is granted
     * nothing happens here, because the camera is started from onResume.
     */
    static void onCameraPermissionResult(Boolean allGranted) { if (!allGranted) {
        ToastUtils.showCenteredToast("没有拍照的权限,无法为您提供扫一扫的功能");
    }}

    private void startScanner() {
        scannerView.setResultHandler(this);
        // -1 leaves the choice of camera to the library's default.
        scannerView.startCamera(-1);
        scannerView.setAutoFocus(true);
    }

    @Override public void onPause() {
        super.onPause();
        // Pairs with startScanner in onResume, so the camera is released whenever the fragment
        // leaves the foreground.
        scannerView.stopCamera();
    }

    @Override public void onResume() {
        super.onResume();
        startScanner();
    }

    private void initViews(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            // Edits the existing layout params in place; the toolbar has not been laid out yet, so
            // its first layout uses the 25dp top margin. The toolbar's parent must be a
            // RelativeLayout or the cast throws.
            params.topMargin = UiUtils.dpToPx(getContext(),25.0F);
        }
        // When scanning a bike code for an issue report, the manual input button is hidden but
        // still keeps its space.
        if ("action_request_bikecode_for_reportissue".equals(this.scanType)) {
            view.findViewById(R.id.btn_input).setVisibility(View.INVISIBLE);
        }

        toolbar.setNavigationIcon(R.drawable.ic_back_grey);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // The result arrives asynchronously, and the scanner view below is built whatever the
        // outcome.
        new RxPermissions(getActivity())
            .request(new String[]{Manifest.permission.CAMERA})
            .subscribe(ScanFragment::onCameraPermissionResult);

        // An anonymous subclass that only swaps in ScanViewfinder as the overlay; it is created in
        // onCreateView, before onResume first calls startScanner.
        this.scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(getContext()) {
            @Override protected me.dm7.barcodescanner.core.IViewFinder createViewFinderView(Context context) {
                return new ScanViewfinder(context);
            }
        };
        ViewGroup contentFrame = (ViewGroup) view.findViewById(R.id.layout_root);
        contentFrame.addView(scannerView);

        view.findViewById(R.id.btn_input).setOnClickListener(this::onInputClick);
        view.findViewById(R.id.tv_help).setOnClickListener(ScanFragment::onHelpClick);
    }

    static void onHelpClick(View view) {
        ToastUtils.showCenteredToast("暂时还没有内容");
    }

    final void onInputClick(View view) {
        startFragment(InputBikeCodeFragment.newInstance(this.scanType));
    }

    final void onBackClick(View view) {
        getActivity().finish();
    }

    @Override public void handleResult(Result result) {
        try {
            // A failure to play the notification sound is swallowed, so it never blocks returning
            // the scan result.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getContext().getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            // ignore failures to play the sound
        }
        Intent intent = new Intent();
        // With no scan type, the activity still finishes with RESULT_OK but the intent has no
        // extra; otherwise the decoded text is trimmed before it is returned.
        if (!TextUtils.isEmpty(this.scanType)) {
            intent.putExtra(this.scanType, result.getText().trim());
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Replaces the library's laser, border and mask drawing, and reuses the inherited mLaserPaint,
     * mBorderPaint and mFinderMaskPaint, whose colors initViewfinder sets.
     */
    private static class ScanViewfinder extends me.dm7.barcodescanner.core.ViewFinderView {

        /**
         * One pulse of the scan line's alpha: it rises from 0 in steps of 64, with 255 as the
         * peak, then falls back, eight frames per cycle.
         */
        private static final int[] ALPHA_STEPS = new int[] { 0, 64, 128, 192, 0xFF, 192, 128,
            64 };
        private int alphaIndex;
        /**
         * Lets the first drawLaser call start the line at the top of the framing rect.
         */
        private boolean firstDraw = true;
        private int scanLineY;
        private int framingBottom;

        public ScanViewfinder(Context context) {
            super(context);
            initViewfinder();
        }

        private void initViewfinder() {
            setBorderColor(getResources().getColor(R.color.colorbg3));
            setLaserColor(getResources().getColor(R.color.colorbg3));
            setMaskColor(getResources().getColor(R.color.colorblack3));
            setSquareViewFinder(true);
        }

        @Override public void drawLaser(Canvas canvas) {
            if (this.firstDraw) {
                this.firstDraw = false;
                this.scanLineY = getFramingRect().top;
                this.framingBottom = getFramingRect().bottom;
            }

            Rect frame = getFramingRect();
            // The line moves 5px per frame and jumps back to the top once it reaches the bottom;
            // with a frame from y=100 to y=400 that takes 60 frames, about 4.8s at the 80ms redraw
            // interval below.
            this.scanLineY += 5;
            if (this.scanLineY >= frame.bottom) {
                this.scanLineY = frame.top;
            }

            this.mLaserPaint.setAlpha(ALPHA_STEPS[this.alphaIndex]);
            // Advances through the eight alpha steps and wraps back to index 0 after index 7.
            this.alphaIndex = (this.alphaIndex + 1) % ALPHA_STEPS.length;

            // A band 5px tall, from y-2 to y+3, inset 4px from each side; the line bitmap is
            // stretched into it.
            Rect scanLineHeightRect = new Rect(frame.left + 4, this.scanLineY - 2, frame.right - 4, this.scanLineY + 3);
            // The resource must be a bitmap drawable, or the cast on the next line throws
            // ClassCastException.
            Drawable scanLine = getResources().getDrawable(R.drawable.ic_scan_line);
            canvas.drawBitmap(((BitmapDrawable) scanLine).getBitmap(), null, scanLineHeightRect, this.mLaserPaint);
            // Only the framing rect, grown by 10px on each side, is invalidated, so each 80ms tick
            // redraws the laser area and not the whole view.
            postInvalidateDelayed(80, // redraw the laser after 80ms
                frame.left - 10, getFramingRect().top - 10,
                getFramingRect().right + 10, getFramingRect().bottom + 10);
        }

        /**
         * Draws a rounded-rectangle outline: a 90 degree arc of radius 50 in each corner, drawn in
         * a 100px box shifted 1px up and left, plus four straight edges that start and end 50px
         * from the corners so they meet the arcs.
         */
        @Override public void drawViewFinderBorder(Canvas canvas) {
            Rect frame = getFramingRect();

            // draw arcs at the 4 corners
            canvas.drawArc(new RectF(frame.left - 1, frame.top - 1, frame.left - 1 + 100,
                    frame.top - 1 + 100), 270, -90, false, this.mBorderPaint);
            canvas.drawArc(new RectF(frame.right - 1 - 100, frame.top - 1, frame.right - 1,
                    frame.top - 1 + 100), 270, 90, false, this.mBorderPaint);
            canvas.drawArc(new RectF(frame.left - 1, frame.bottom - 1 - 100, frame.left - 1 + 100,
                frame.bottom - 1), 180, -90, false, this.mBorderPaint);
            canvas.drawArc(new RectF(frame.right - 1 - 100, frame.bottom - 1 - 100,
                    frame.right - 1, frame.bottom - 1), 0, 90, false, this.mBorderPaint);

            // draw border lines
            canvas.drawLine(frame.left - 1 + 50, frame.top - 1, frame.right - 1 - 50, frame.top - 1,
                this.mBorderPaint);
            canvas.drawLine(frame.right - 1, frame.top - 1 + 50, frame.right - 1,
                    frame.bottom - 1 - 50, this.mBorderPaint);
            canvas.drawLine(frame.left - 1 + 50, frame.bottom - 1, frame.right - 1 - 50,
                frame.bottom - 1, this.mBorderPaint);
            canvas.drawLine(frame.left - 1, frame.top - 1 + 50, frame.left - 1,
                frame.bottom - 1 - 50, this.mBorderPaint);
        }

        /**
         * The four rectangles darken everything outside the framing rect, with its right and
         * bottom edges extended by 1px. Each path then fills the sliver between a square corner of
         * the frame and its arc, so the dark mask follows the rounded border.
         */
        @Override public void drawViewFinderMask(Canvas canvas) {
            // i'm not using default mask
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            Rect frame = getFramingRect();
            canvas.drawRect(0, 0, width, frame.top, this.mFinderMaskPaint); // top
            canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, this.mFinderMaskPaint); // left
            canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, this.mFinderMaskPaint); // right
            canvas.drawRect(0, frame.bottom + 1, width, height, this.mFinderMaskPaint); // bottom

            // mask the outside of the 4 rounded corners:
            // top-left
            Path path = new Path();
            path.moveTo(frame.left, frame.top - 1 - 50);
            path.lineTo(frame.left, frame.top);
            path.lineTo(frame.left + 50, frame.top);
            path.arcTo(new RectF(frame.left, frame.top - 1, frame.left - 1 + 100,
                frame.top - 1 + 100), 270, -90);
            path.close();
            canvas.drawPath(path, this.mFinderMaskPaint);

            // top-right
            path = new Path();
            path.moveTo(frame.right - 50, frame.top);
            path.lineTo(frame.right + 1, frame.top);
            path.lineTo(frame.right + 1, frame.top + 50);
            path.arcTo(new RectF(frame.right - 100, frame.top, frame.right + 1,
                    frame.top + 100), 0, -90, false);
            path.close();
            canvas.drawPath(path, this.mFinderMaskPaint);

            // bottom-right
            path = new Path();
            path.moveTo(frame.right + 1, frame.bottom - 50);
            path.lineTo(frame.right + 1, frame.bottom + 1);
            path.lineTo(frame.right - 50, frame.bottom + 1);
            path.arcTo(new RectF(frame.right - 1 - 100, frame.bottom - 1 - 100, frame.right + 1,
                    frame.bottom + 1), 90, -90);
            path.close();
            canvas.drawPath(path, this.mFinderMaskPaint);

            // bottom-left
            path = new Path();
            path.moveTo(frame.left, frame.bottom - 50);
            path.lineTo(frame.left, frame.bottom + 1);
            path.lineTo(frame.left + 50, frame.bottom + 1);
            path.arcTo(new RectF(frame.left - 1, frame.bottom - 1 - 100, frame.left - 1 + 100,
                frame.bottom + 1), 90, 90);
            path.close();
            canvas.drawPath(path, this.mFinderMaskPaint);
        }
    }
}
