// Stand-in for uCrop's crop screen: no user interface. It crops the source image to the asked
// aspect ratio (centred), scales it down to fit the maximum size, writes it as JPEG to the
// destination file and returns at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finishes within onCreate, so it never returns RESULT_CANCELED, which uCrop returns when the user
 * backs out.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent demande = getIntent();
        Uri source = demande.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = demande.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        try {
            Bitmap image = lire(source);
            image = recadrer(image, demande.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    demande.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            image = reduire(image, demande.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    demande.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream sortie = new FileOutputStream(destination.getPath())) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, sortie);
            }
            // Holds only the output Uri, unlike uCrop, which also returns the crop's aspect ratio,
            // offsets and image size.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap lire(Uri source) throws IOException {
        try (InputStream entree = getContentResolver().openInputStream(source)) {
            if (entree == null) throw new FileNotFoundException("Lecture impossible de " + source);
            // Decodes without applying the EXIF rotation, which uCrop does apply.
            Bitmap image = BitmapFactory.decodeStream(entree);
            if (image == null) throw new IOException("Image illisible : " + source);
            return image;
        }
    }

    /** Largest centred part of the image with the ratio x:y. */
    private static Bitmap recadrer(Bitmap image, float x, float y) {
        if (x <= 0 || y <= 0) return image;
        int largeur = image.getWidth();
        int hauteur = image.getHeight();
        float ratio = x / y;
        int l = largeur;
        int h = hauteur;
        if ((float) largeur / hauteur > ratio) {
            l = Math.max(1, Math.round(hauteur * ratio));
        } else {
            h = Math.max(1, Math.round(largeur / ratio));
        }
        if (l == largeur && h == hauteur) return image;
        return Bitmap.createBitmap(image, (largeur - l) / 2, (hauteur - h) / 2, l, h);
    }

    /** Scales down, keeping the proportions, so that the image fits maxLargeur x maxHauteur. */
    private static Bitmap reduire(Bitmap image, int maxLargeur, int maxHauteur) {
        int largeur = image.getWidth();
        int hauteur = image.getHeight();
        if (maxLargeur <= 0 || maxHauteur <= 0 || (largeur <= maxLargeur && hauteur <= maxHauteur)) return image;
        float echelle = Math.min((float) maxLargeur / largeur, (float) maxHauteur / hauteur);
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(largeur * echelle)),
                Math.max(1, Math.round(hauteur * echelle)), true);
    }
}
