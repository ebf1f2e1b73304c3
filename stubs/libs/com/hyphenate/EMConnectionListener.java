// Stands in for the chat SDK: the listener told when the connection comes or goes.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
