package lambda;

import app.media.SoundPlayer;

import kr.zensavan.app.App;

/** Builds a lazily created value of App; kind 6 is the shutter SoundPlayer. */
public final class LazyInitializer implements C2.a_2 {
    public final int kind;
    public final App app;

    public LazyInitializer(int kind, App app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object a() {
        return new SoundPlayer(this.app);
    }
}
