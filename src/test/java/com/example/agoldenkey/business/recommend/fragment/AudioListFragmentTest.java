/*
 * Checks that selecting the audio list by broadcast shows its two rows and moves the recommend
 * pager to page 1. It also checks that a click on the first row starts AudioContentActivity with
 * the row's id, url_type and adapter position as extras. Each test starts its own backend and
 * saves a login token first, then stops the backend in tearDown.
 */
package com.example.agoldenkey.business.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.recommend.RecommendFragment;
import com.example.agoldenkey.business.recommend.activity.AudioContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** "往期回顾" list: a row opens its detail with the row's url_type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AudioListFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void aRowOpensItsDetailWithItsUrlType() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.sendBroadcast(new Intent("RECEIVER_ACTION_SEL_AUDIO"));
        TestSupport.idleFor(200);
        AudioListFragment list = (AudioListFragment) ((RecommendFragment) activity.recommendFragment).fragments.get(1);
        assertTrue(TestSupport.idleUntil(() -> list.adapter.getData().size() == 2, 10000));
        // The broadcast must also switch the pager to page 1, the index of the audio list in
        // fragments.
        assertEquals(1, ((RecommendFragment) activity.recommendFragment).recommendFrgViewpager.getCurrentItem());

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = TestSupport.nextStartedActivity();
        assertEquals(AudioContentActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 maps to audio id 2 with url_type video.
        assertEquals(2, started.getIntExtra("audio_id", 0));
        assertEquals("video", started.getStringExtra("url_type"));
        // position defaults to -1 here, so a missing extra fails instead of matching row 0.
        assertEquals(0, started.getIntExtra("position", -1));
    }
}
