/*
 * Renders only page 0 of a PDF under /sdcard/ into an ARGB_8888 bitmap the size of that page, then
 * shows it in the layout's ImageView. The file is named by the "PDF NAME" extra. An IOException,
 * such as a missing file, leaves the image empty and shows a toast with the path.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Shows the first page of the PDF named by the "PDF NAME" extra, from /sdcard/.
 */
public class PDFViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view);
        ImageView pdfImage = (ImageView) findViewById(R.id.pdfImage);
        // A missing extra concatenates as "null", giving /sdcard/null, which then fails to open.
        File pdfFile = new File("/sdcard/" + getIntent().getStringExtra("PDF NAME"));

        try {
            PdfRenderer renderer = new PdfRenderer(
                    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            PdfRenderer.Page page = renderer.openPage(0);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdfImage.setImageBitmap(bitmap);
            // The page is closed before the renderer, since PdfRenderer holds one open page at a
            // time.
            page.close();
            renderer.close();
        } catch (IOException e) {
            Toast.makeText(this, "Cannot open " + pdfFile.getPath(), Toast.LENGTH_SHORT).show();
        }
    }
}
