/*
 * Once the proxy reports it has started, this sends it a status request and prints a line for each
 * reply; both listeners are added before the proxy's thread starts.
 */
package beldetec;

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
    sc.addOSCListener("/status.reply", statusListener);
    sc.addScSynthStartedListener(new ScSynthStartedListener() {
      public void started() {
        // Sending here rather than in main holds the request back until the proxy reports it is
        // up.
        sc.send(new OSCMessage("/status"));
      }
    });
    new Thread(sc).start();
  }

}
