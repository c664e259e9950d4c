/*
 * A dialog of three seek bars that drives the beauty filter of the TXLivePusher given to its
 * constructor. One shared listener applies all three bars together on every progress change,
 * whether it comes from the user or from code. Moving one bar therefore re-sends the other two
 * bars' current values as well.
 */
package com.ixvador.qijianghelp.activity.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.example.miaoyin.R;
import com.tencent.rtmp.TXLivePusher;

/** Smoothing, whitening and ruddiness (0 to 9) of the pusher's beauty filter. */
public class BeautyDialog extends DialogFragment {
    private final TXLivePusher pusher;

    public BeautyDialog(TXLivePusher pusher) {
        this.pusher = pusher;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_beauty, container, false);
        final SeekBar[] bars = {view.findViewById(R.id.sbBeauty), view.findViewById(R.id.sbWhite), view.findViewById(R.id.sbRuddy)};
        SeekBar.OnSeekBarChangeListener apply = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses style 0, with smoothing, whitening and ruddiness taken in bar order. With
                // the bars at 5, 3 and 0, this calls setBeautyFilter(0, 5, 3, 0).
                pusher.setBeautyFilter(0, bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (SeekBar bar : bars) {
            bar.setOnSeekBarChangeListener(apply);
        }
        return view;
    }
}
