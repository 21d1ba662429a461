/*
 * Application object that builds the app-wide objects in onCreate and starts the media processor.
 * Settings and the photo repository are created first because the processor's constructor takes
 * both, along with the coroutine scope the application owns. The three getters throw an
 * uninitialized-property exception if called before onCreate assigns their field. WorkManager
 * receives a default configuration through Configuration.Provider.
 */
package kr.zensavan.app;

import lambda.LaunchBlock;
import lambda.LazyInitializer;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineBuilders;

import app.settings.Settings;

import scope.AppScope;

import support.AppExceptionHandler;
import support.AppThreadFactory;

import app.media.NumeroProcessor;
import app.media.ProcessingCoroutine;

import app.site.data.PhotoDatabaseHelper;
import app.site.data.PhotoRepository;

import android.app.Application;

import androidx.work.Configuration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

public final class App extends Application implements Configuration.Provider {
  public static volatile boolean launchOverlayShown = false;

  public PhotoRepository repository;
  public NumeroProcessor processor;
  public Settings settings;

  /**
   * Built on the first access of the Lazy rather than when the App is constructed.
   */
  public final Lazy<Object> shutterPlayer = LazyKt.lazy(new LazyInitializer(6, this));

  /**
   * A single worker thread runs submitted tasks one at a time, in submission order.
   */
  public final ExecutorService executor =
      Executors.newSingleThreadExecutor(new AppThreadFactory(0));

  /**
   * The supervisor job keeps one failing child coroutine from cancelling its siblings or the
   * scope. Uncaught failures go to the handler, and children run on Dispatchers.Default unless
   * they name another dispatcher.
   */
  public final AppScope appScope =
      CoroutineBuilders.createScope(
          CoroutineBuilders.supervisorJob().plus(Dispatchers.getDefault())
              .plus(new AppExceptionHandler(CoroutineExceptionHandler.Key)));

  public App() {
    super();
  }

  public final NumeroProcessor getProcessor() {
    NumeroProcessor current = processor;
    if (current == null) {
      // This call always throws UninitializedPropertyAccessException, so the following throw is
      // never reached; it only ends the branch.
      Intrinsics.throwUninitializedPropertyAccessException("processor");
      throw null;
    }
    return current;
  }

  public final PhotoRepository getRepository() {
    PhotoRepository current = repository;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("repository");
      throw null;
    }
    return current;
  }

  public final Settings getSettings() {
    Settings current = settings;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("settings");
      throw null;
    }
    return current;
  }

  @Override public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().build();
  }

  @Override public final void onCreate() {
    super.onCreate();

    settings = new Settings(this);

    // The helper gets a database name and version 2.
    repository = new PhotoRepository(new PhotoDatabaseHelper(this, "numero.db", null, 2));

    // Must follow the two assignments above, because the getters it uses throw while those fields
    // are null.
    processor = new NumeroProcessor(
        this, getRepository(), getSettings(), appScope);

    // Start the processor's background work only once
    NumeroProcessor current = getProcessor();
    if (current.started) {
      return;
    }
    // The flag is set before launching, so a second pass through this code sees it and returns.
    current.started = true;
    // Two coroutines start in the processor's own scope, one on its work dispatcher and one on the
    // default dispatcher.
    CoroutineBuilders.launch(current.scope, current.workDispatcher, null, new LaunchBlock(current, null, 11), 2);
    CoroutineBuilders.launch(current.scope, Dispatchers.getDefault(), null, new ProcessingCoroutine(current, null, 1), 2);
  }
}
