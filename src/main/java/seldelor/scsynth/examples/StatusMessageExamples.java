/*
 * Registers a printer for status replies and a started hook that requests status, then runs the
 * proxy on a new thread, which requires the proxy to be a Runnable.
 */
package seldelor.scsynth.examples;

import com.illposed.osc.OSCListener;
import com.illposed.osc.OSCMessage;

import java.util.Date;

import seldelor.scsynth.IllposedOscScSynthProxy;
import seldelor.scsynth.ScSynthStartedListener;

@SuppressWarnings("initialization")
public class StatusMessageExamples {

  public static void main(String[] args) {

    @SuppressWarnings("method.invocation")
    final IllposedOscScSynthProxy sc = new IllposedOscScSynthProxy();
    OSCListener statusListener = new OSCListener() {
      public void acceptMessage(Date date, OSCMessage oscm)
      {
          System.out.println("Status received");
      } };
    // Replies are matched by the address /status.reply, not by the /status address the request is
    // sent to.
    sc.addOSCListener("/status.reply", statusListener);
    sc.addScSynthStartedListener(new ScSynthStartedListener() {
      public void started() {
        sc.send(new OSCMessage("/status"));
      }
    });
    new Thread(sc).start();
  }

}
