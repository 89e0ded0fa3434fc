package app.pairing.codevalidation;

import graphics.Startable;

/**
 * Runnable that calls start() on its Startable. Every type value takes the same branch.
 */
public final class StartRunnable implements Runnable {
    public final int type;
    public final Startable startable;

    public StartRunnable(Startable startable, int i) {
        this.type = i;
        this.startable = startable;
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
