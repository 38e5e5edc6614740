/*
 * Sets a drawable from ButtonDrawables as the background of each of the document list's five
 * tiles, sized to that tile's width and height. The sizes are read when run() executes, so it
 * needs to run after layout. DocumentListFragment arranges that by posting it to a view, because
 * before layout the sizes would be 0.
 */
package app.camera;

import android.widget.RelativeLayout;

import app.util.ButtonDrawables;

public class TileBackgroundRunnable implements Runnable {
    public final DocumentListFragment fragment;

    public TileBackgroundRunnable(DocumentListFragment DocumentListFragmentInstance) {
        this.fragment = DocumentListFragmentInstance;
    }

    @Override
    public void run() {
        // Each tile is measured separately, so tiles of different sizes each get a drawable that
        // fits.
        RelativeLayout layout1 = fragment.firstTile;
        layout1.setBackground(ButtonDrawables.createWhiteRoundPressDrawable(
            layout1.getWidth(), fragment.firstTile.getHeight()));
        
        RelativeLayout layout2 = fragment.secondTile;
        layout2.setBackground(ButtonDrawables.createWhiteRoundPressDrawable(
            layout2.getWidth(), fragment.secondTile.getHeight()));
        
        RelativeLayout layout3 = fragment.thirdTile;
        layout3.setBackground(ButtonDrawables.createWhiteRoundPressDrawable(
            layout3.getWidth(), fragment.thirdTile.getHeight()));
        
        RelativeLayout layout4 = fragment.fourthTile;
        layout4.setBackground(ButtonDrawables.createWhiteRoundPressDrawable(
            layout4.getWidth(), fragment.fourthTile.getHeight()));
        
        RelativeLayout layout5 = fragment.fifthTile;
        layout5.setBackground(ButtonDrawables.createWhiteRoundPressDrawable(
            layout5.getWidth(), fragment.fifthTile.getHeight()));
    }
}
