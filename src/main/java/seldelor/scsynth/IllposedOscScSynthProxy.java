/*
 * Wraps a local scsynth process: run() launches it on UDP port 57110, echoes its console output to
 * standard out and calls every registered started-listener when the ready line appears. One
 * datagram socket, shared by the input and output ports, sends OSC packets to loopback port 57110
 * and receives the replies, which go to the listeners for their addresses. A started-listener
 * added after the ready line is read is not called.
 */
package seldelor.scsynth;

import com.illposed.osc.OSCListener;
import com.illposed.osc.OSCPacket;
import com.illposed.osc.OSCPortIn;
import com.illposed.osc.OSCPortOut;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** Starts scsynth, sends it OSC messages and hands its replies to listeners. */
public class IllposedOscScSynthProxy implements Runnable {

  private final OSCPortIn in;
  private final OSCPortOut out;
  private final List<ScSynthStartedListener> startedListeners = new ArrayList<>();

  public IllposedOscScSynthProxy() {
    try {
      // scsynth replies to the sender's port, so one socket both sends and receives.
      DatagramSocket socket = new DatagramSocket();
      in = new OSCPortIn(socket);
      out = new OSCPortOut(InetAddress.getLoopbackAddress(), 57110, socket);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void addOSCListener(String address, OSCListener listener) {
    in.addListener(address, listener);
  }

  public void addScSynthStartedListener(ScSynthStartedListener listener) {
    startedListeners.add(listener);
  }

  public void send(OSCPacket packet) {
    try {
      out.send(packet);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void run() {
    try {
      // Merging stderr into stdout lets one reader see all output, wherever the ready line is
      // printed; the port matches the OSCPortOut target set in the constructor.
      Process scsynth = new ProcessBuilder("scsynth", "-u", "57110").redirectErrorStream(true).start();
      in.startListening();
      BufferedReader output = new BufferedReader(new InputStreamReader(scsynth.getInputStream()));
      // readLine blocks until scsynth closes its output, so run() returns only once that stream
      // ends.
      for (String line; (line = output.readLine()) != null;) {
        System.out.println(line);
        // Only an exact whole-line match counts, and the listeners are called again each time that
        // line appears.
        if (line.equals("SuperCollider 3 server ready.")) {
          for (ScSynthStartedListener listener : startedListeners) {
            listener.started();
          }
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
