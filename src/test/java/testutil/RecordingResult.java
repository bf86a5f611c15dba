package testutil;

import java.util.ArrayList;
import java.util.List;

/** A Flutter method result that records each reply: the success value, or "error code: message". */
public class RecordingResult implements io.flutter.embedding.engine.systemchannels.n {
    public final List<Object> replies = new ArrayList<>();

    @Override
    public void a(Object result) {
        replies.add(result);
    }

    @Override
    public void b(String code, String message, Object details) {
        replies.add("error " + code + ": " + message);
    }

    @Override
    public void c() {
        replies.add("not implemented");
    }
}
