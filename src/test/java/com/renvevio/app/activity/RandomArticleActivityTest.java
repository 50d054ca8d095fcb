package com.renvevio.app.activity;

import static org.junit.Assert.assertTrue;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class RandomArticleActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsAServedArticle() throws Exception {
        RandomArticleActivity activity = Robolectric.setupActivity(RandomArticleActivity.class);
        AppDriver.waitUntil(() -> activity.binding.textview.getText().length() > 0);
        // The fragment is built in the exact layout of articles.json, with ": " and ", ". Any
        // change in spacing breaks the contains check.
        String article = "{\"title\": \"" + activity.binding.title.getText() + "\", \"author\": \""
                + activity.binding.author.getText() + "\", \"content\": \"" + activity.binding.textview.getText() + "\"}";
        // The path is relative, so tests must run from the folder that holds stubs.
        assertTrue(article, Files.readString(Path.of("stubs/server/data/articles.json")).contains(article));
    }
}
