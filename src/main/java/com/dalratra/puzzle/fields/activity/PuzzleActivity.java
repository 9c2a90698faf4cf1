/*
 * Runs one puzzle. The chosen picture is cut into mode.size × mode.size square tiles, which are
 * shuffled and laid out in a grid. Taps swap pairs of tiles until every tile is back in its own
 * place. The tiles list is the model, and the grid is rebuilt from it after every swap, so a
 * tile's grid position always equals its list position. A CountdownTimer times the game: it pauses
 * whenever the screen pauses and resumes only while the puzzle is unsolved.
 */
package com.dalratra.puzzle.fields.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import com.dalratra.puzzle.fields.R;
import com.dalratra.puzzle.fields.activity.ModesActivity.PuzzleMode;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ImageItem;
import app.support.AdManager;
import app.support.CountdownTimer;

public class PuzzleActivity extends Activity implements View.OnClickListener {
    // The tiles in their current places; a tile's index is its own place.
    final List<ImageItem> tiles = new ArrayList<>();
    GridLayout grid;
    CountdownTimer clock;
    /**
     * Grid position of the first tapped tile, or -1 when no tile is picked.
     */
    int selected = -1;
    /**
     * Set once the puzzle is solved; it stops onResume from restarting the stopped clock.
     */
    boolean solved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        PuzzleMode mode = (PuzzleMode) getIntent().getSerializableExtra("mode");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                ImageSelectorActivity.PICTURES[getIntent().getIntExtra("index", 1) - 1]);
        // The tile side comes from the width alone, so the picture is treated as square. For
        // example, a 600-pixel width in MEDIUM gives 150-pixel tiles, and any leftover pixels are
        // dropped.
        int side = bitmap.getWidth() / mode.size;
        for (int i = 0; i < mode.size * mode.size; i++) {
            ImageItem tile = new ImageItem();
            // Tile i takes column i % size and row i / size. In MEDIUM with 150-pixel tiles, tile
            // 6 starts at x = 2 × 150 and y = 1 × 150.
            tile.bitmap = Bitmap.createBitmap(bitmap, i % mode.size * side, i / mode.size * side, side, side);
            tile.index = i;
            tiles.add(tile);
        }
        // The shuffle may leave tiles already in place; the solved check runs only after a swap.
        Collections.shuffle(tiles);
        grid = findViewById(R.id.grid);
        grid.setColumnCount(mode.size);
        showTiles();
        clock = CountdownTimer.attachViews(this, true);
        // A banner loads at most once per AdManager interval, and the recorded start time keeps
        // later puzzles within that interval from loading another.
        if (AdManager.getInstance().isBannerExpired()) {
            ((AdView) findViewById(R.id.adView)).loadAd(AdManager.getInstance().buildAdRequest(this));
            AdManager.getInstance().setBannerStartTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        clock.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!solved) {
            clock.resume();
        }
    }

    void showTiles() {
        grid.removeAllViews();
        for (ImageItem tile : tiles) {
            ImageSelectorActivity.addItemView(grid, tile, this);
        }
    }

    // The first tap picks a tile, the second swaps it with the tapped one.
    @Override
    public void onClick(View view) {
        // The grid matches the tiles list because showTiles adds the views in list order.
        int position = grid.indexOfChild(view);
        if (selected < 0) {
            selected = position;
            // Only the picked view is dimmed; the redraw after the swap creates new views at full
            // opacity.
            view.setAlpha(0.5f);
            return;
        }
        // Tapping the same tile twice swaps it with itself, which only clears the pick.
        Collections.swap(tiles, selected, position);
        selected = -1;
        showTiles();
        // The puzzle is solved when every tile's list position equals its own index, for example
        // tile 5 at position 5.
        if (tiles.stream().allMatch(tile -> tiles.indexOf(tile) == tile.index)) {
            solved = true;
            clock.pause();
            Toast.makeText(this, R.string.solved, Toast.LENGTH_LONG).show();
        }
    }
}
