/*
 * Sends one 48-byte client request over UDP and waits up to timeout milliseconds for the reply,
 * which lands in the same buffer. The reply's transmit timestamp is turned into Unix milliseconds
 * and kept in ntpTime. Any exception, including a timeout or an unknown host, makes requestTime
 * return false and leaves ntpTime as it was.
 */
package ir.syrodex.rahtooshe.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * One SNTP (RFC 4330) request to port 123; getNtpTime gives the server's transmit time in
 * milliseconds since 1970, after a successful requestTime.
 */
public class SntpClientDebug {
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private long ntpTime;

    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long seconds = read32(buffer, 40);
            long fraction = read32(buffer, 44);
            // Seconds count from 1900, so subtracting OFFSET_1900_TO_1970 moves them to 1970. The
            // fraction is in units of 1/2^32 second, so a fraction of 0x80000000 adds 500 ms.
            ntpTime = (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    private static long read32(byte[] b, int offset) {
        long v = 0;
        for (int i = 0; i < 4; i++)
            v = (v << 8) | (b[offset + i] & 0xff);
        return v;
    }
}
