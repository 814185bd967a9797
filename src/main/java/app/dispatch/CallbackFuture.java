package app.dispatch;

import java.util.concurrent.CompletableFuture;

/** A future whose callback runs once it is done. */
public class CallbackFuture extends CompletableFuture<Object> {
}
