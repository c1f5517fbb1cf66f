package seldelor.scsynth;

/** Told when scsynth is ready for messages. */
public interface ScSynthStartedListener {
  /**
   * Called on the thread running the proxy, once per ready line.
   */
  void started();
}
