/*
 * Contract the chat presenter uses to make the screen load a given page URL.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import co.renrorio.directed.directlink.presentation.view.View;

public interface ChatView extends View {
    void loadWebPage(String url);
}
