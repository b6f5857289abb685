/*
 * Keeps two Netty TCP connections to one host: the main one to the configured port and a second to
 * port 6608. Both are built from one Bootstrap with NettyInitializer's length-framed pipeline.
 * connect() replaces any previous event loop group, and each connection attempt reports through
 * onConnected, so one connect call produces two onConnected calls. Every inbound frame on either
 * channel is copied to a byte array and passed to onData. sendToClient and sendToPort write to
 * their own channel and do nothing until it has connected; disconnect closes both and shuts the
 * group down.
 */
package com.soldevan.uboardandroid.net;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.io.IOException;

public final class NettyClient {

    private NettyClientCallback callback;

    /**
     * 2 * 1024 * 1024 = 2097152 bytes, used for both SO_SNDBUF and SO_RCVBUF.
     */
    private final int sendBufferSize = 2 * 1024 * 1024;
    private final int connectTimeout = 5000;
    /**
     * Holds the last outgoing buffer; each send overwrites it, and Netty releases it once written.
     */
    private ByteBuf buffer;
    private Channel portChannel;
    private Channel clientChannel;
    private String ip;
    private int port;
    private NioEventLoopGroup eventLoopGroup;

    public NettyClient(String mIp, int port, NettyClientCallback mNettyClientCallback) {
        ip = mIp;
        this.port = port;
        this.callback = mNettyClientCallback;
    }

    public static final void setClientChannel(NettyClient nettyClient, Channel channel) {
        nettyClient.clientChannel = channel;
    }

    public static final void setPortChannel(NettyClient nettyClient, Channel channel) {
        nettyClient.portChannel = channel;
    }

    public final void connect() {
        // Shutting down the old group first keeps repeated connect calls from leaving earlier
        // event loop threads running.
        if (this.eventLoopGroup != null) {
            this.eventLoopGroup.shutdownGracefully();
        }
        NioEventLoopGroup group = new NioEventLoopGroup();
        this.eventLoopGroup = group;
        Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class).option(ChannelOption.SO_SNDBUF, sendBufferSize).option(ChannelOption.SO_RCVBUF, sendBufferSize).option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectTimeout).handler(new NettyInitializer(new NettyInitializer.InitializerCallback() {
            @Override
            public void onBytes(ByteBuf byteBuf) throws IOException {
                // Copies the bytes out because SimpleChannelInboundHandler releases the ByteBuf
                // after the handler returns; onData runs on the event loop thread.
                byte[] bytes = new byte[byteBuf.readableBytes()];
                byteBuf.readBytes(bytes);

                getCallback().onData(bytes);
            }
        }));

        bootstrap.connect(ip, port).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) {
                if (channelFuture.isSuccess()) {
                    // The channel is stored before onConnected(true), so the callback can send
                    // right away.
                    setClientChannel(NettyClient.this, channelFuture.channel());
                    getCallback().onConnected(true);
                } else {
                    getCallback().onConnected(false);
                }
            }
        });

        // Frames from this channel reach the same onData as the main channel, with nothing marking
        // which channel they came from.
        bootstrap.connect(ip, 6608).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) {
                if (channelFuture.isSuccess()) {
                    setPortChannel(NettyClient.this, channelFuture.channel());
                    getCallback().onConnected(true);
                } else {
                    getCallback().onConnected(false);
                }
            }
        });
    }

    public final void disconnect() {
        Channel clientCh = this.clientChannel;
        if (clientCh != null) {
            if (clientCh.isActive()) {
                clientCh.disconnect();
            }

            // Nulling the field makes later sends no-ops until a connect succeeds again.
            this.clientChannel = null;
        }

        clientCh = this.portChannel;
        if (clientCh != null) {
            if (clientCh.isActive()) {
                clientCh.disconnect();
            }

            this.portChannel = null;
        }

        if (this.eventLoopGroup != null) {
            this.eventLoopGroup.shutdownGracefully();
            // Setting null lets the next connect create a fresh group without shutting this one
            // down twice.
            this.eventLoopGroup = null;
        }
    }

    public final NettyClientCallback getCallback() {
        return this.callback;
    }

    /**
     * @param bytes 通过主连接发送的数据
     */
    public final void sendToClient(byte[] bytes) {
        Channel clientCh = this.clientChannel;
        if (clientCh != null) {
            // The buffer is sized exactly to the payload; LengthFieldPrepender adds the 4-byte
            // length when it is written.
            this.buffer = clientCh.alloc().buffer(bytes.length);
            if (this.buffer != null) {
                this.buffer.writeBytes(bytes, 0, bytes.length);
            }

            clientCh.writeAndFlush(this.buffer);
        }
    }

    /**
     * @param bytes 通过6608端口连接发送的数据
     */
    public final void sendToPort(byte[] bytes) {
        Channel portCh = this.portChannel;
        if (portCh != null) {
            this.buffer = portCh.alloc().buffer(bytes.length);
            if (this.buffer != null) {
                this.buffer.writeBytes(bytes, 0, bytes.length);
            }

            portCh.writeAndFlush(this.buffer);
            // bytes[0] is read only for logging, so an empty array throws
            // ArrayIndexOutOfBoundsException after the write is queued.
            Log.d("rnd", String.valueOf(bytes[0]));
        }
    }


    public interface NettyClientCallback {
        void onConnected(boolean success);

        void onData(byte[] data) throws IOException;
    }
}
