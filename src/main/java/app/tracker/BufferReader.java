/*
 * Callback contract for receiving raw byte buffers, which may fail with ReadException.
 */
package app.tracker;

import java.nio.ByteBuffer;

public interface BufferReader extends ReadCallback {
    void onBufferReceived(ByteBuffer byteBuffer) throws ReadException;
}
