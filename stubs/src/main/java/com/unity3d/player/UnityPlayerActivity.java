/*
 * Stand-in for the Unity player activity (a game engine export, not on any registry). Plain
 * stand-in: it starts and shows that the game is not in this build. Going back finishes it
 * with RESULT_CANCELED.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("The game is not available in this build.");
        setContentView(message);
    }
}
