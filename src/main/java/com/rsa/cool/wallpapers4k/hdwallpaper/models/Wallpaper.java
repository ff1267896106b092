package com.rsa.cool.wallpapers4k.hdwallpaper.models;

/**
 * One wallpaper: its name and the link to its file. The database fills the public fields through
 * the no-argument constructor; the Saved screens give a saved file's path and name.
 */
public class Wallpaper {

    public String name;
    public String link;

    public Wallpaper() {
    }

    public Wallpaper(String link, String name) {
        this.link = link;
        this.name = name;
    }
}
