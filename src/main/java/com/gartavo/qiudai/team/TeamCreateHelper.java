/*
 * Both methods show the same short toast and create nothing, whatever member list is passed, even
 * an empty one. A valid Context is the only thing they need.
 */
package com.gartavo.qiudai.team;

import android.content.Context;
import android.widget.Toast;

import com.gartavo.qiudai.R;

import java.util.ArrayList;

/**
 * Team creation from the contact picker's result. The app has no teams (no team screen, and
 * the IM client keeps none), so the user is told it can't be done.
 */
public class TeamCreateHelper {

    public static void createNormalTeam(Context context, ArrayList<String> members, boolean isNeedBack, Object callback) {
        // A short toast with the shared string resource is the only outcome.
        Toast.makeText(context, R.string.team_create_unsupported, Toast.LENGTH_SHORT).show();
    }

    public static void createAdvancedTeam(Context context, ArrayList<String> members) {
        Toast.makeText(context, R.string.team_create_unsupported, Toast.LENGTH_SHORT).show();
    }
}
