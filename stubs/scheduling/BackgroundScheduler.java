// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (made-up name scheduling.BackgroundScheduler), the same
// scheduler as U2.e: hands on to Dispatchers.Default.
package scheduling;

public final class BackgroundScheduler extends U2.e {
    public static final BackgroundScheduler INSTANCE = new BackgroundScheduler();

    private BackgroundScheduler() {}
}
