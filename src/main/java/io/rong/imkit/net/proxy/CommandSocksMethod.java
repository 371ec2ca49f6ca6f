/*
 * Sends a SOCKS5 CONNECT, BIND or UDP ASSOCIATE request for a resolved IPv4 or IPv6 destination
 * and parses the proxy's reply. buildRequest lays out version, command, reserved byte, address
 * type, raw address and a big-endian port. onResponse reads the four-byte header and uses its last
 * byte, the address type, to decide how many more bytes to read. It wraps the reply in
 * CommandSocksResponse and closes the proxy when the reply is not a success. CommandSocksResponse
 * then decodes the bound address and port from the stored bytes.
 */
package io.rong.imkit.net.proxy;

import io.rong.common.utils.checks.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class CommandSocksMethod extends AbstractSocksMethod<CommandSocksMethod.CommandSocksResponse>{

    private final InetSocketAddress destSocketAddress;
    private final SocksCommand socksCommand;

    private static final int RESERVED = 0x00;

    // Command field
    private static final int COMMAND_CONNECT             = 0x01;
    private static final int COMMAND_BIND                = 0x02;
    private static final int COMMAND_UDP_ASSOCIATE       = 0x03;

    // Address type field
    private static final int ADDRESS_IPV4        = 0x01;
    private static final int ADDRESS_IPV6        = 0x04;
    private static final int ADDRESS_DOMAIN_NAME = 0x03;

    private static final int LENGTH_OF_IPV4 = 4;
    private static final int LENGTH_OF_IPV6 = 16;

    public enum SocksCommand {
        CONNECT(COMMAND_CONNECT), BIND(COMMAND_BIND), UDP_ASSOCIATE(COMMAND_UDP_ASSOCIATE);

        private final int value;

        SocksCommand(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public CommandSocksMethod(SocksProxy proxy, SocksCommand socksCommand, InetSocketAddress destSocketAddress){
        super(proxy);
        Preconditions.checkNotNull(destSocketAddress, "socketAddress is null");
        this.socksCommand = socksCommand;
        this.destSocketAddress = destSocketAddress;
    }

    /**
     * 构建请求包，目标地址支持 IPv4/IPv6
     * @return  请求包数据
     */
    @Override
    protected byte[] buildRequest() {
        InetSocketAddress socketAddress = destSocketAddress;
        // The raw address length, 4 or 16, selects the packet layout.
        byte[] address = socketAddress.getAddress().getAddress();
        int lengthOfAddr = address.length;
        int port = socketAddress.getPort();
        byte[] buf = null;
        int addrType = -1;
        if(lengthOfAddr == LENGTH_OF_IPV4){
            // 4 header bytes + 4 address bytes + 2 port bytes = 10. For IPv6 it is 4 + 16 + 2 =
            // 22.
            buf = new byte[10];
            addrType = ADDRESS_IPV4;
        }else if(lengthOfAddr == LENGTH_OF_IPV6){
            buf = new byte[22];
            addrType = ADDRESS_IPV6;
        }
        if(buf == null){
            //不应该出现该情况
            return new byte[1];
        }

        // socks 版本号 5
        buf[0] = 5;
        buf[1] = (byte)socksCommand.getValue();
        buf[2] = RESERVED;
        buf[3] = (byte)addrType;
        System.arraycopy(address, 0, buf, 4, lengthOfAddr);
        // The port is written high byte first. For example, port 1080 = 0x0438 gives 0x04 then
        // 0x38, at buf[8] and buf[9] for IPv4.
        buf[lengthOfAddr + 4] = (byte) ((0xff00 & port) >> 8);
        buf[lengthOfAddr + 5] = (byte) (0xff & port);

        return buf;
    }

    @Override
    public CommandSocksResponse onResponse(InputStream inputStream) throws IOException {
        int headerByte = 0;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Reads VER, REP, RSV and ATYP. After the loop, headerByte holds ATYP.
        for(int i = 0; i < 4; i++){
            headerByte = inputStream.read();
            output.write(headerByte);
        }

        byte aType = (byte)headerByte;
        if(aType == ADDRESS_IPV4){
            // 6 = 4 address bytes + 2 port bytes. The IPv6 branch reads 16 + 2 = 18.
            for(int i = 0; i < 6; i++){
                output.write(readByte(inputStream));
            }
        }else if(aType == ADDRESS_DOMAIN_NAME){
            // A domain reply has a length byte, then the name, then 2 port bytes. For example,
            // length 11 means 13 more reads, for 18 bytes in all.
            int domainLength = readByte(inputStream);
            output.write(domainLength);
            for(int i= 0; i< (domainLength + 2); i++){
                output.write(readByte(inputStream));
            }
        }else if(aType == ADDRESS_IPV6){
            for(int i = 0; i < 18; i++){
                output.write(readByte(inputStream));
            }
        }else{
            // This is an unchecked exception, so doRequest's IOException catch does not stop it.
            throw new RuntimeException("Address type not support, type value: " + aType);
        }

        byte[] replyBytes = output.toByteArray();
        int len = replyBytes.length;
        byte[] buf = new byte[len];
        System.arraycopy(replyBytes, 0, buf, 0, len);

        //响应失败则关闭连接
        CommandSocksResponse response = new CommandSocksResponse(buf);
        // The proxy is closed here, but the failed response is still returned so the caller can
        // inspect it.
        if(!response.isSuccess()){
            proxy.close();
        }
        return response;
    }


    /**
     * Turns the -1 end-of-stream value into an EOFException. doRequest catches that and returns
     * null.
     */
    private static int readByte(InputStream inputStream) throws IOException {
        int value = inputStream.read();
        if (value == -1) {
            throw new EOFException("Stream ended before the reply was complete");
        }
        return value;
    }

    public static class CommandSocksResponse implements SocksResponse {

        private final byte[] replyBytes;

        public CommandSocksResponse(byte[] replyBytes){
            this.replyBytes = replyBytes;
        }

        @Override
        public boolean isSuccess() {
            //1 byte Version + 1 byte REP + 1 byte RSV + 1 byte aType + 4 byte(IPv4) + 2 byte port，所以最短是10位
            if(replyBytes.length < 10){
                return false;
            }
            // In SOCKS5, a REP byte of 0x00 means the command succeeded.
            return replyBytes[1] == 0x00;
        }

        public String getIp() {
            String ip = "";
            byte[] bytes = null;
            // Only IPv4 and IPv6 replies carry a decodable address, so a domain-name reply yields
            // an empty string.
            if (replyBytes[3] == ADDRESS_IPV4) {
                bytes = new byte[LENGTH_OF_IPV4];
            } else if (replyBytes[3] == ADDRESS_IPV6) {
                bytes = new byte[LENGTH_OF_IPV6];
            }

            if (bytes == null) {
                return ip;
            }

            System.arraycopy(replyBytes, 4, bytes, 0, bytes.length);

            try {
                ip = InetAddress.getByAddress(bytes).getHostAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ip;
        }

        public int getPort() {
            byte[] bytes = this.replyBytes;
            // In every reply layout the last two bytes are the big-endian port.
            return bytesToInt(bytes[bytes.length - 2], bytes[bytes.length - 1]);
        }

        public static int bytesToInt(byte high, byte low) {
            return toInt(high) << 8 | toInt(low);
        }

        public static int toInt(byte value) {
            // Masking makes a signed byte unsigned. For example, (byte)0xC8 is -56 and becomes
            // 200.
            return value & 255;
        }

    }

}
