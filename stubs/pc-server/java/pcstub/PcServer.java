/*
 * Stand-in for the classroom PC program (the host the phone app commands), written from the app's
 * own calls: net/ServerDiscovery, net/TcpClient + net/ProtocolClient (port 6606), net/NettyClient +
 * net/NettyCommandSender + bean/netty/** (ports 6607/6608), ui/capsule/UploadFileService.
 * JDK only. Binds only to the host it is given (loopback).
 *
 * System properties: pcstub.dir (folder for received files; a temp folder if unset),
 * pcstub.name (host name in the discovery answer, default PcStub), pcstub.tcpOrder (BE|LE, ints on
 * 6606, default BE: ByteBuilder/Packet are not in the app), pcstub.listOrder (BE|LE, ints of the
 * class list read with bytesToIntReversed, default LE), pcstub.inClass (false: start outside a
 * class; default true, in the first class of the list).
 */
package pcstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PcServer {

    /** Beacon the app broadcasts (ServerDiscovery) and header of the answer. */
    public static final String HEADER = "@#XHKJHLED_MSG_HEADER+*";
    /** Classes the PC holds (class list, attend) and the students of a class (random, responder). */
    public static final List<String> CLASSES = List.of("Class 1", "Class 2", "Class 3");
    public static final List<String> STUDENTS = List.of("Ann", "Ben", "Cai", "Dora", "Eli", "Fang", "Gus", "Hua");
    static final int PPT_PAGES = 5, PPT_W = 960, PPT_H = 540;

    private final String bindHost;
    private final int udpPort, tcpPort, nettyPort1, nettyPort2;
    private final ByteOrder tcpOrder = order("pcstub.tcpOrder", "BE");
    private final ByteOrder listOrder = order("pcstub.listOrder", "LE");
    private final File dir;
    private final File capsuleDir;
    private final Random random = new Random();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final List<AutoCloseable> sockets = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<byte[]>> history = new ConcurrentHashMap<>();
    private final Map<Integer, BlockingQueue<byte[]>> inbox = new ConcurrentHashMap<>();
    private final Map<Integer, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private ScheduledExecutorService timer;
    private volatile boolean running;
    private volatile int lastCode = -1, lastFlag = -1;

    // PC-side state, changed only by what the app sends
    private volatile String attended;
    private int diceCount = 1, randomCount = 1, pageCount = 3, currentPage = 1, pptPage = 1;
    private int voted;

    public PcServer(String bindHost, int udpPort, int tcpPort, int nettyPort1, int nettyPort2) {
        System.setProperty("java.awt.headless", "true");
        this.bindHost = bindHost;
        this.udpPort = udpPort;
        this.tcpPort = tcpPort;
        this.nettyPort1 = nettyPort1;
        this.nettyPort2 = nettyPort2;
        try {
            String d = System.getProperty("pcstub.dir");
            dir = d != null ? new File(d) : Files.createTempDirectory("pcstub").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        capsuleDir = new File(dir, "capsule");
        capsuleDir.mkdirs();
        attended = "false".equals(System.getProperty("pcstub.inClass")) ? null : CLASSES.get(0);
    }

    public static void main(String[] args) throws Exception {
        PcServer server = new PcServer(args.length > 0 ? args[0] : "127.0.0.1", 6601, 6606, 6607, 6608);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("pcstub on " + server.bindHost + " udp 6601, tcp 6606, netty 6607/6608; files in " + server.dir());
        Thread.currentThread().join();
    }

    /** Starts a stand-in on 127.0.0.1 and the usual ports, waiting while another run on this machine holds them. */
    public static PcServer startWhenFree(long waitMillis) throws Exception {
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
            try {
                pc.start();
                return pc;
            } catch (java.net.BindException e) {
                pc.stop();
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
    }

    public synchronized void start() throws IOException {
        if (running) return;
        running = true;
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "pcstub-timer"));
        InetAddress host = InetAddress.getByName(bindHost);
        DatagramSocket udp = new DatagramSocket(new InetSocketAddress(host, udpPort));
        sockets.add(udp);
        daemon(() -> udpLoop(udp), "pcstub-udp").start();
        for (int port : new int[]{tcpPort, nettyPort1, nettyPort2}) {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(host, port));
            sockets.add(ss);
            daemon(() -> acceptLoop(ss, port), "pcstub-accept-" + port).start();
        }
        // TcpClient ends the link after 10 s without a complete frame: a code-540 frame every 2 s.
        timer.scheduleAtFixedRate(() -> {
            for (Conn c : conns) if (c.port == tcpPort) sendTcp(c, 540, 0);
        }, 2, 2, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        timer.shutdownNow();
        for (AutoCloseable s : sockets) closeQuietly(s);
        for (Conn c : conns) closeQuietly(c.socket);
        sockets.clear();
        conns.clear();
        for (Upload u : uploads.values()) closeQuietly(u.out);
        uploads.clear();
    }

    // ---- records for tests ----

    /** Everything received on a port, in order: UDP datagrams; 6606 payloads from the int code on
     * (heartbeats 540 left out); 6607/6608 payloads from the flag byte on. */
    public List<byte[]> received(int port) {
        List<byte[]> l = history.get(port);
        if (l == null) return List.of();
        synchronized (l) {
            return new ArrayList<>(l);
        }
    }

    /** The same payloads as a queue a test can take from (poll with a timeout). */
    public BlockingQueue<byte[]> inbox(int port) {
        return inbox.computeIfAbsent(port, k -> new LinkedBlockingQueue<>());
    }

    /** Last 6606 code received (540 heartbeats not counted), -1 if none. */
    public int lastCode() {
        return lastCode;
    }

    /** Last 6607/6608 flag received (0..255), -1 if none. */
    public int lastFlag() {
        return lastFlag;
    }

    /** Folder of received files (uploads over 6606; capsule files in its "capsule" folder). */
    public File dir() {
        return dir;
    }

    /** Sends [10][len][code][body] to every 6606 link. */
    public void pushTcp(int code, byte[] body) {
        for (Conn c : conns) if (c.port == tcpPort) sendTcp(c, code, body);
    }

    /** Sends [len][flag][body] to every 6607 link. */
    public void pushNetty(byte flag, byte[] body) {
        for (Conn c : conns) if (c.port == nettyPort1) sendNetty(c, flag, body);
    }

    /** File push (flags 01-06) of the given files with a marker (E0 pages, A1 thumbnails, A2 files) to every 6607 link. */
    public void pushFiles(byte marker, Map<String, byte[]> files) {
        for (Conn c : conns) if (c.port == nettyPort1) pushFiles(c, marker, files);
    }

    // ---- UDP discovery ----

    private void udpLoop(DatagramSocket udp) {
        byte[] buf = new byte[1024];
        while (running) {
            try {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                udp.receive(dp);
                byte[] got = Arrays.copyOf(dp.getData(), dp.getLength());
                record(udpPort, got);
                if (!new String(got, StandardCharsets.UTF_8).startsWith(HEADER)) continue;
                // entries "name:ip" separated by '|'; the app connects to the ip
                byte[] answer = (HEADER + System.getProperty("pcstub.name", "PcStub") + ":" + bindHost)
                        .getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(answer, answer.length, dp.getSocketAddress()));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    // ---- connections ----

    private void acceptLoop(ServerSocket ss, int port) {
        while (running) {
            try {
                Socket s = ss.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s, port);
                conns.add(c);
                daemon(() -> readLoop(c), "pcstub-conn-" + port).start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void readLoop(Conn c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (running) {
                if (c.port == tcpPort) {
                    int marker = readInt(in, tcpOrder);
                    byte[] payload = readN(in, readInt(in, tcpOrder));
                    if (marker == 10 && payload.length >= 4) onTcp(c, payload);
                } else {
                    byte[] payload = readN(in, in.readInt());
                    if (payload.length > 0) onNetty(c, payload);
                }
            }
        } catch (IOException | RuntimeException e) {
            // link closed, or a frame the stand-in cannot read: drop this link
        } finally {
            conns.remove(c);
            closeQuietly(c.socket);
            closeQuietly(c.upload);
        }
    }

    // ---- TCP 6606 ----

    private void onTcp(Conn c, byte[] p) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(p).order(tcpOrder);
        int code = b.getInt();
        if (code == 540) return; // the app's heartbeat
        lastCode = code;
        record(tcpPort, p);
        switch (code) {
            case 500: { // [fileID][len][name][size:int64] -> 501 [rsp][fileID]
                int id = b.getInt();
                String name = new File(str(b, b.getInt())).getName();
                long size = b.getLong();
                Upload u = new Upload(new File(dir, name), size);
                Upload old = uploads.put(id, u);
                if (old != null) closeQuietly(old.out);
                sendTcp(c, 501, 0, id);
                if (size == 0) sendTcp(c, 503, 0, id, 0);
                break;
            }
            case 502: { // chunk [fileID][len][bytes](...) -> 503 [rsp][fileID][received]
                int id = b.getInt();
                byte[] chunk = new byte[b.getInt()];
                b.get(chunk);
                Upload u = uploads.get(id);
                if (u == null) {
                    sendTcp(c, 503, 1, id, 0);
                    break;
                }
                u.out.write(chunk);
                u.received += chunk.length;
                sendTcp(c, 503, 0, id, (int) u.received);
                break;
            }
            case 504: { // finish [fileID] -> 505 [rsp][fileID]
                int id = b.remaining() >= 4 ? b.getInt() : 0;
                Upload u = uploads.remove(id);
                if (u != null) u.out.close();
                sendTcp(c, 505, u != null && u.received >= u.size ? 0 : 1, id);
                break;
            }
            case 100: { // the phone names itself [0][len][name] -> 100 [authorized: 1 if it gave a name]
                b.getInt();
                sendTcp(c, 100, b.remaining() >= 4 && b.getInt() > 0 ? 1 : 0);
                break;
            }
            case 214: { // [len][name]: cancel/delete by name; [len][name][1][count]: show the pictures from it
                File named = new File(dir, new File(str(b, b.getInt())).getName());
                if (!b.hasRemaining()) named.delete();
                break;
            }
            case 217: // PPT preview area -> ack
                sendTcp(c, 217, 0);
                break;
            case 204: { // -> [rsp][w][h][cur][sum][nameLen][name]
                byte[] name = "pcstub-slides.pptx".getBytes(StandardCharsets.UTF_8);
                sendTcp(c, 204, 0, PPT_W, PPT_H, pptPage, PPT_PAGES, name.length, name);
                break;
            }
            case 516: { // page image -> 517 [rsp][page][len][image]
                int page = b.getInt();
                byte[] img = page >= 1 && page <= PPT_PAGES ? image("ppt", page, PPT_W, PPT_H) : new byte[0];
                sendTcp(c, 517, img.length > 0 ? 0 : 1, page, img.length, img);
                break;
            }
            case 206: // previous from cur
                pptPage = Math.max(1, b.getInt() - 1);
                sendTcp(c, 206, 0, pptPage);
                break;
            case 207: // next from cur
                pptPage = Math.min(PPT_PAGES, b.getInt() + 1);
                sendTcp(c, 207, 0, pptPage);
                break;
            case 208:
                pptPage = Math.max(1, Math.min(PPT_PAGES, b.getInt()));
                break;
            case 205: // PPT exit
                sendTcp(c, 205, 0);
                break;
            case 520: // phone screen push request -> 521 rsp 0 (go); 522 frames are recorded
                sendTcp(c, 521, 0);
                break;
            case 525: // view the PC screen (w,h) -> 526 [rsp][w][h]
                sendTcp(c, 526, 0, b.getInt(), b.getInt());
                break;
            case 528:
                sendTcp(c, 536, 0);
                break;
            case 550: case 556: case 558: case 583: // picture viewer: the PC follows and confirms
                sendTcp(c, code, 0);
                break;
            default: // 200-202, 209, 220-223, 522/523, 533, 545-548, 582, 586, 591...: recorded
                break;
        }
    }

    // ---- Netty 6607 / 6608 ----

    private void onNetty(Conn c, byte[] p) throws IOException {
        int flag = p[0] & 0xFF;
        lastFlag = flag;
        record(c.port, p);
        if (c.port == nettyPort2 && flag >= 1 && flag <= 6) {
            onCapsuleUpload(c, flag, p);
            return;
        }
        int sub = p.length > 1 ? p[1] & 0xFF : -1;
        switch (flag) {
            case 0x90:
                if (sub == 0x00) sendNetty(c, 0x90, bytes(0, attended != null ? 1 : 0));
                else if (sub == 0x01) later(() -> sendClassList(c));
                else if (sub == 0x02) later(() -> { // clear / show the board: page number, then the pages
                    sendNetty(c, 0x90, bytes(2, 0), currentPage);
                    pushBoardPages(c);
                });
                break;
            case 0x91:
                if (sub == 0x00) { // attend <title>
                    String title = new String(p, 2, p.length - 2, StandardCharsets.UTF_8).trim();
                    if (CLASSES.contains(title)) attended = title;
                    sendNetty(c, 0x91, bytes(CLASSES.contains(title) ? 0 : 1));
                } else if (sub == 0x01) { // dismiss
                    attended = null;
                    sendNetty(c, 0x91, bytes(1));
                }
                break;
            case 0x32: // dice
                if (sub == 0x10 && p.length > 2) diceCount = Math.max(1, Math.min(6, p[2]));
                else if (sub == 0x02) {
                    byte[] roll = new byte[diceCount + 1];
                    roll[0] = (byte) diceCount;
                    for (int i = 1; i <= diceCount; i++) roll[i] = (byte) (1 + random.nextInt(6));
                    sendNetty(c, 0x32, roll);
                }
                break;
            case 0x35: // random pick
                if (sub == 0x01) later(() -> sendNetty(c, 0x35, bytes(0, STUDENTS.size())));
                else if (sub == 0x10 && p.length > 2) randomCount = Math.max(1, Math.min(STUDENTS.size(), p[2]));
                else if (sub == 0x02) {
                    List<String> pick = new ArrayList<>(STUDENTS);
                    Collections.shuffle(pick, random);
                    sendNetty(c, 0x35, bytes(1), String.join("\\", pick.subList(0, randomCount)).getBytes(StandardCharsets.UTF_8));
                }
                break;
            case 0x34: // responder start: the first student to answer, a moment later
                if (sub == 0x10) {
                    String name = STUDENTS.get(random.nextInt(STUDENTS.size()));
                    timer.schedule(() -> sendNetty(c, 0x34, name.getBytes(StandardCharsets.UTF_8)), 300, TimeUnit.MILLISECONDS);
                }
                break;
            case 0x37: // vote: a new vote opens with nobody voted; counts are [all:4][voted:4]
                if (sub == 0x01) voted = 0;
                if (sub == 0x01 || sub == 0xFE) sendNetty(c, 0x37, STUDENTS.size(), voted);
                break;
            case 0x40: { // start teaching [len:4][courseId] -> 40 <1 go | 0 retry>
                int len = p.length >= 5 ? ByteBuffer.wrap(p, 1, 4).getInt() : 0;
                sendNetty(c, 0x40, bytes(len > 0 && len <= p.length - 5 ? 1 : 0));
                break;
            }
            case 0x00: case 0x26: case 0x2F: // whiteboard pages -> 00 [count] 00 [current]
                if (flag == 0x2F) currentPage = sub == 1 ? currentPage - 1 : sub == 2 ? currentPage + 1 : sub == 3 && p.length > 2 ? p[2] & 0xFF : currentPage;
                if (flag == 0x26 && (sub == 1 || sub == 4)) { // add goes to the end, copy follows the current page
                    pageCount++;
                    currentPage = sub == 1 ? pageCount : currentPage + 1;
                }
                if (flag == 0x26 && sub == 2 && pageCount > 1) pageCount--;
                currentPage = Math.max(1, Math.min(pageCount, currentPage));
                sendNetty(c, 0x00, bytes(pageCount, 0, currentPage));
                break;
            case 0x80:
                onCapsule(c, sub, p);
                break;
            case 0x81: // clear all capsules
                for (File f : capsuleFiles()) f.delete();
                sendNetty(c, 0x81);
                break;
            case 0x82: { // capsule list [count:4]{[len:4][name.ext]}
                List<Object> parts = new ArrayList<>();
                List<File> files = capsuleFiles();
                parts.add(files.size());
                for (File f : files) {
                    byte[] n = f.getName().getBytes(StandardCharsets.UTF_8);
                    parts.add(n.length);
                    parts.add(n);
                }
                sendNetty(c, 0x82, parts.toArray());
                break;
            }
            case 0xAA: // the app ends an upload round and waits for the acknowledgement
                sendNetty(c, 0xBB);
                break;
            default: // tools 31/33/36/38/3A/3F, pen 21-27, AI 60-62, login 10, 41/42, exit 01-03/28/43, BB...: recorded
                break;
        }
    }

    /** What the PC sends once its tool window is up, a moment after the request (the app's screens
     * send their open request while being built and listen only once built). */
    private void later(Runnable reply) {
        timer.schedule(reply, 300, TimeUnit.MILLISECONDS);
    }

    /** 80 op: open 0 / add 1 / close 3 [typeLen:4][nameLen:4][name][ext]; delete 2 / fetch 4 / thumbnails 5 [count:4]{[len:4][name][ext]}. */
    private void onCapsule(Conn c, int op, byte[] p) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(p, 2, p.length - 2);
        if (op == 0 || op == 1 || op == 3) {
            b.getInt();
            String name = str(b, b.getInt());
            File f = new File(capsuleDir, new File(name).getName());
            if (op == 0 && f.isFile()) sendCapsuleEvent(c, 0, f.getName()); // opened on the PC
            if (op == 3) sendCapsuleEvent(c, 1, f.getName()); // closed; add (1) waits for the file on 6608
            return;
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (int i = b.getInt(); i > 0; i--) {
            File f = new File(capsuleDir, new File(str(b, b.getInt())).getName());
            if (!f.isFile()) continue;
            if (op == 2) {
                f.delete();
                sendCapsuleEvent(c, 2, f.getName());
            } else {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        if (op == 4) pushFiles(c, (byte) 0xA2, files);
        if (op == 5) pushFiles(c, (byte) 0xA1, files);
    }

    private void sendCapsuleEvent(Conn c, int op, String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        sendNetty(c, 0x80, (byte) op, 0, n.length, n);
    }

    /** 6608 upload: 01 A2, 02 name, 03 [pathLen:4][path][name], 04 [pathLen:4][path][chunk]..., AA, 05 path, 06 A2. */
    private void onCapsuleUpload(Conn c, int flag, byte[] p) throws IOException {
        if (flag == 3 || flag == 4) {
            ByteBuffer b = ByteBuffer.wrap(p, 1, p.length - 1);
            int pathLen = b.getInt();
            b.position(b.position() + pathLen);
            if (flag == 3) {
                closeQuietly(c.upload);
                c.upload = new FileOutputStream(new File(capsuleDir, new File(str(b, b.remaining())).getName()));
            } else if (c.upload != null) {
                c.upload.write(p, b.position(), b.remaining());
            }
        } else if (flag == 5 || flag == 6) {
            closeQuietly(c.upload);
            c.upload = null;
        }
    }

    private void sendClassList(Conn c) {
        // 90 00 03 [count:4][len:4][name]... with the ints in listOrder (bytesToIntReversed)
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x90, 0, 3});
        out.writeBytes(pack(listOrder, CLASSES.size()));
        for (String name : CLASSES) {
            byte[] n = name.getBytes(StandardCharsets.UTF_8);
            out.writeBytes(pack(listOrder, n.length, n));
        }
        sendNettyRaw(c, out.toByteArray());
    }

    private void pushBoardPages(Conn c) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (int i = 1; i <= pageCount; i++) files.put(i + ".png", image("board", i, 1280, 720));
        pushFiles(c, (byte) 0xE0, files);
    }

    private void pushFiles(Conn c, byte marker, Map<String, byte[]> files) {
        sendNetty(c, 0x01, marker);
        sendNetty(c, 0x02, String.join("*", files.keySet()).getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            byte[] path = ("pc/" + e.getKey()).getBytes(StandardCharsets.UTF_8);
            sendNetty(c, 0x03, path.length, path, e.getKey().getBytes(StandardCharsets.UTF_8));
            byte[] data = e.getValue();
            for (int off = 0; off < data.length; off += 64 * 1024) {
                sendNetty(c, 0x04, path.length, path, Arrays.copyOfRange(data, off, Math.min(data.length, off + 64 * 1024)));
            }
            sendNetty(c, 0x05, path);
        }
        sendNetty(c, 0x06, marker);
    }

    private List<File> capsuleFiles() {
        File[] files = capsuleDir.listFiles(File::isFile);
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort(null);
        return list;
    }

    /** A page image the stand-in draws itself: a tinted page with one dot per page number. */
    private byte[] image(String kind, int page, int w, int h) {
        return images.computeIfAbsent(kind + page + "x" + w, k -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB(page * 0.13f, 0.25f, 0.97f)));
            g.fillRect(0, 0, w, h);
            g.setColor(new java.awt.Color(40, 60, 120));
            g.drawRect(w / 20, h / 20, w - w / 10, h - h / 10);
            int d = h / 10;
            for (int i = 0; i < page; i++) g.fillOval(w / 10 + i * d * 3 / 2, h / 2 - d / 2, d, d);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    // ---- framing ----

    private void sendTcp(Conn c, int code, Object... fields) {
        Object[] all = new Object[fields.length + 1];
        all[0] = code;
        System.arraycopy(fields, 0, all, 1, fields.length);
        byte[] payload = pack(tcpOrder, all);
        write(c, pack(tcpOrder, 10, payload.length, payload));
    }

    private void sendNetty(Conn c, int flag, Object... body) {
        Object[] all = new Object[body.length + 1];
        all[0] = (byte) flag;
        System.arraycopy(body, 0, all, 1, body.length);
        sendNettyRaw(c, pack(ByteOrder.BIG_ENDIAN, all));
    }

    private void sendNettyRaw(Conn c, byte[] payload) {
        write(c, pack(ByteOrder.BIG_ENDIAN, payload.length, payload));
    }

    private void write(Conn c, byte[] frame) {
        try {
            synchronized (c) {
                c.out.write(frame);
                c.out.flush();
            }
        } catch (IOException e) {
            closeQuietly(c.socket);
        }
    }

    /** Integer -> 4 bytes, Long -> 8, Byte -> 1, byte[] as is. */
    static byte[] pack(ByteOrder order, Object... parts) {
        int n = 0;
        for (Object o : parts) n += o instanceof Integer ? 4 : o instanceof Long ? 8 : o instanceof Byte ? 1 : ((byte[]) o).length;
        ByteBuffer b = ByteBuffer.allocate(n).order(order);
        for (Object o : parts) {
            if (o instanceof Integer i) b.putInt(i);
            else if (o instanceof Long l) b.putLong(l);
            else if (o instanceof Byte x) b.put(x);
            else b.put((byte[]) o);
        }
        return b.array();
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    private static int readInt(DataInputStream in, ByteOrder order) throws IOException {
        return ByteBuffer.wrap(readN(in, 4)).order(order).getInt();
    }

    private static byte[] readN(DataInputStream in, int n) throws IOException {
        if (n < 0 || n > 8 * 1024 * 1024) throw new IOException("bad length " + n);
        byte[] b = new byte[n];
        in.readFully(b);
        return b;
    }

    private static String str(ByteBuffer b, int n) {
        byte[] s = new byte[n];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    private void record(int port, byte[] p) {
        history.computeIfAbsent(port, k -> Collections.synchronizedList(new ArrayList<>())).add(p);
        inbox(port).add(p);
    }

    private static ByteOrder order(String property, String def) {
        return "LE".equalsIgnoreCase(System.getProperty(property, def)) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void closeQuietly(AutoCloseable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
        }
    }

    private static final class Conn {
        final Socket socket;
        final OutputStream out;
        final int port;
        FileOutputStream upload; // capsule file arriving on 6608

        Conn(Socket socket, int port) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.port = port;
        }
    }

    private static final class Upload {
        final FileOutputStream out;
        final long size;
        long received;

        Upload(File file, long size) throws IOException {
            this.out = new FileOutputStream(file);
            this.size = size;
        }
    }
}
