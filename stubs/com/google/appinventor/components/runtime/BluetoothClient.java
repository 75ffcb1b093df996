// Stand-in for App Inventor's BluetoothClient, on Android's Bluetooth API: lists the paired
// devices, opens a serial-port link to one and sends it text.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient implements Component {
  private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
  private static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";

  private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
  private BluetoothSocket socket;

  public BluetoothClient(ComponentContainer container) {
  }

  /** Each paired device as "address name". */
  public List<String> AddressesAndNames() {
    final List<String> addressesAndNames = new ArrayList<>();
    try {
      for (BluetoothDevice device : adapter.getBondedDevices()) {
        addressesAndNames.add(device.getAddress() + " " + device.getName());
      }
    } catch (SecurityException e) {
      throw new PermissionException(BLUETOOTH_CONNECT);
    }
    return addressesAndNames;
  }

  /** Opens a link to the device whose address comes before the first space; false when it fails. */
  public boolean Connect(String address) {
    try {
      final BluetoothSocket newSocket = adapter.getRemoteDevice(address.split(" ")[0]).createRfcommSocketToServiceRecord(SERIAL_PORT);
      newSocket.connect();
      socket = newSocket;
      return true;
    } catch (IOException e) {
      return false;
    } catch (SecurityException e) {
      throw new PermissionException(BLUETOOTH_CONNECT);
    }
  }

  public void SendText(String text) throws IOException {
    if (socket == null) {
      throw new YailRuntimeError("Not connected to a Bluetooth device.", "Bluetooth Error");
    }
    socket.getOutputStream().write(text.getBytes());
  }

  public void Disconnect() throws IOException {
    if (socket != null) {
      socket.close();
      socket = null;
    }
  }
}
