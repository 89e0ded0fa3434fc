package app.pairing.codevalidation;

import android.graphics.drawable.Animatable;

/**
 * Runnable that calls start() on its Animatable. Every type value takes the same branch.
 */
public final class StartRunnable implements Runnable {
    public final int type;
    public final Animatable startable;

    public StartRunnable(Animatable startable, int i) {
        this.type = i;
        this.startable = startable;
    }

    public StartRunnable(Animatable startable) {
        this(startable, 0);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            default:
                this.startable.start();
                return;
        }
    }
}
