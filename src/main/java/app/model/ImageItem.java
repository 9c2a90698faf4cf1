/*
 * Plain holder pairing a bitmap with a puzzle mode and index.
 */
package app.model;

import android.graphics.Bitmap;

import com.dalratra.puzzle.fields.activity.ModesActivity.PuzzleMode;

public class ImageItem {

    public Bitmap bitmap;
    public PuzzleMode mode;
    public int index;

}
