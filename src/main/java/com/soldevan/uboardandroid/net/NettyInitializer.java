/*
 * Sets up each new socket channel's pipeline so inbound bytes are cut into frames by a 4-byte
 * length prefix. Each frame goes, one at a time, to the InitializerCallback given to the
 * constructor. Outbound writes get the same prefix added.
 */
package com.soldevan.uboardandroid.net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;

import java.io.IOException;

public final class NettyInitializer extends ChannelInitializer<SocketChannel> {

    private InitializerCallback callback;

    /**
     * 添加按4字节长度字段分帧的解码器、编码器和数据处理器
     *
     * @param ch 已注册的通道
     */
    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        // Max frame 8388608 bytes, length field at offset 0 and 4 bytes long, no adjustment, 4
        // bytes stripped. For example, 00 00 00 05 followed by five bytes yields a five-byte frame
        // without the header.
        pipeline.addLast("frameDecoder", new LengthFieldBasedFrameDecoder(8388608, 0, 4, 0, 4));
        // Prepends the payload length as 4 bytes, not counting the header itself, matching the
        // decoder above.
        pipeline.addLast("frameEncoder", new LengthFieldPrepender(4, false));
        pipeline.addLast("handler", new FrameHandler());
    }

    public NettyInitializer(InitializerCallback mInitializerCallback) {
        this.callback = mInitializerCallback;
    }

    public final InitializerCallback getCallback() {
        return this.callback;
    }

    public interface InitializerCallback {
        void onBytes(ByteBuf byteBuf) throws IOException;
    }

    /**
     * An inner class so it can reach the outer callback; the frame is released after channelRead0
     * returns, so the callback must not keep it.
     */
    public final class FrameHandler extends SimpleChannelInboundHandler<ByteBuf> {

        /**
         * @param channelHandlerContext
         * @param byteBuf               收到的数据帧，交给NettyInitializer的回调
         */
        @Override
        protected void channelRead0(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf) throws IOException {
            NettyInitializer.this.getCallback().onBytes(byteBuf);
        }
    }
}
