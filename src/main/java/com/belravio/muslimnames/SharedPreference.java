/*
 * Stores the favourites as one JSON array string, so every change loads the whole list, edits it
 * and writes it back. Gson serialises the fields of each object, so every stored entry carries its
 * id, name and gender.
 */
package com.belravio.muslimnames;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the favourite names as JSON in the app's SharedPreferences. */
public class SharedPreference {

    private static final String PREFS_NAME = "MUSLIM_NAMES";
    private static final String FAVORITES = "Favorite_Names";

    public void addFavorite(Context context, BeanSampleList name) {
        List<BeanSampleList> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // Nothing checks for duplicates, so adding a name that is already stored keeps a second
        // copy.
        favorites.add(name);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, BeanSampleList name) {
        List<BeanSampleList> favorites = loadFavorites(context);
        if (favorites != null) {
            // Matches on the name alone, so every stored entry with that name is removed,
            // duplicates included.
            favorites.removeIf(favorite -> favorite.getName().equals(name.getName()));
            // Saves even when nothing matched, and after any save loadFavorites returns an empty
            // list instead of null.
            saveFavorites(context, favorites);
        }
    }

    /** Returns null while no favourites were ever stored. */
    public List<BeanSampleList> loadFavorites(Context context) {
        String json = prefs(context).getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, BeanSampleList[].class)));
    }

    private void saveFavorites(Context context, List<BeanSampleList> favorites) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a load right after sees the update.
        prefs(context).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
