// Stand-in for the game engine's UnityPlayer, which is not rebuilt: it holds the engine's activity
// and keeps each message sent to the engine, for the example and tests to read.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    public static final List<String> sent = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String value) {
        sent.add(gameObject + "." + method + "(" + value + ")");
    }
}
