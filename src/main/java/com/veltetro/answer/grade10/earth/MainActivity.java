/*
 * Shows a plain ListView of chapter labels, one per index from 0 to CHAPTER_COUNT - 1, each
 * formatted by R.string.chapter_label with the index as its argument. A tap starts the activity
 * whose class name is the app's package plus ".chapter.Chapter" plus the tapped position.
 */
package com.veltetro.answer.grade10.earth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: lists the chapters Chapter0 to Chapter43 and opens the one that is chosen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Positions map straight to class names, so each index below this count needs a matching
     * ChapterN activity in the manifest.
     */
    private static final int CHAPTER_COUNT = 44;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < CHAPTER_COUNT; i++) labels.add(getString(R.string.chapter_label, i));

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The position equals the label's index because labels were added in loop order; for
        // example, a tap on position 7 starts package + ".chapter.Chapter7".
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent().setClassName(this, getPackageName() + ".chapter.Chapter" + position)));
        setContentView(listView);
    }
}
