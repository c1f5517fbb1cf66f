/*
 * Runs the status example with standard output captured, then checks the captured text up to 100
 * times, 100 ms apart (about 10 seconds), for "Status received". It then sends /quit to port 57110
 * and asserts that the text appeared.
 */
package seldelor.scsynth.examples;

import static org.junit.Assert.assertTrue;

import com.illposed.osc.OSCMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import seldelor.scsynth.IllposedOscScSynthProxy;

public class StatusMessageExamplesTest {

  @Test
  public void printsStatusReceivedOnceScsynthIsUp() throws Exception {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    System.setOut(new PrintStream(output, true));
    StatusMessageExamples.main(new String[0]);
    for (int i = 0; i < 100 && !output.toString().contains("Status received"); i++) {
      Thread.sleep(100);
    }
    // The quit goes out before the assertion, so scsynth is told to stop even when the check
    // fails.
    new IllposedOscScSynthProxy().send(new OSCMessage("/quit"));
    assertTrue(output.toString(), output.toString().contains("Status received"));
  }
}
