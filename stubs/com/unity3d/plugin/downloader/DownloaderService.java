// Stand-in for the download service, outside code that fetches the game's files from the store and
// is not rebuilt: it downloads nothing and only keeps the state that its calls set.
package com.unity3d.plugin.downloader;

public class DownloaderService {
    public boolean paused;
    public int flags;

    public void a(int flags) {
        this.flags = flags;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
