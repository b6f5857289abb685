/*
 * Holds connection settings for one server: display name, IP text, three ports and a password. The
 * three constructors differ only in which values the caller supplies. Everything else falls back
 * to the class defaults: ports 6606, 6608 and 6607, and an empty password.
 */
package com.soldevan.uboardandroid.bean;

public class ServerInfo
{
    /**
     * Default display name, used when a constructor is given no host name.
     */
    private static final String HOSTNAME = "Unkown User";
    /**
     * Default ports; setters can replace any of them later.
     */
    private static final int DEFAULT_PORT = 6606;
    private static final int DEFAULT_SCREEN_PORT = 6608;
    private static final int DEFAULT_NETTY_PORT = 6607;

    private String hostName;
    private String serverIP;
    private int serverPort;
    private int serverScreenPort;
    private int serverNettyPort;  //Netty服务端端口
    private String passWord;

    public ServerInfo(String strServerIP)
    {
        hostName = HOSTNAME;
        // The IP is kept as text with no format check.
        serverIP = strServerIP;
        serverPort = DEFAULT_PORT;
        serverScreenPort = DEFAULT_SCREEN_PORT;
        serverNettyPort = DEFAULT_NETTY_PORT;
        passWord = "";
    }

    /**
     * Only the main port comes from the caller; the screen and Netty ports keep their defaults, so
     * ServerInfo(ip, 7000) ends up with ports 7000, 6608 and 6607.
     */
    public ServerInfo(String strServerIP, int nServerPort)
    {
        hostName = HOSTNAME;
        serverIP = strServerIP;
        serverPort = nServerPort;
        serverScreenPort = DEFAULT_SCREEN_PORT;
        serverNettyPort = DEFAULT_NETTY_PORT;
        passWord = "";
    }

    /**
     * Named server with all default ports; the password is stored as given.
     */
    public ServerInfo(String strHostName, String strServerIP, String strPassWord)
    {
        hostName = strHostName;
        serverIP = strServerIP;
        serverPort = DEFAULT_PORT;
        serverScreenPort = DEFAULT_SCREEN_PORT;
        serverNettyPort = DEFAULT_NETTY_PORT;
        passWord = strPassWord;
    }

    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getServerIP()
    {
        return serverIP;
    }

    public void setServerIP(String serverIP)
    {
        this.serverIP = serverIP;
    }

    public int getServerPort()
    {
        return serverPort;
    }

    public void setServerPort(int serverPort)
    {
        this.serverPort = serverPort;
    }

    public String getPassWord()
    {
        return passWord;
    }

    public void setPassWord(String passWord)
    {
        this.passWord = passWord;
    }

    public int getServerScreenPort()
    {
        return serverScreenPort;
    }

    public void setServerScreenPort(int nScreenPort)
    {
        serverScreenPort = nScreenPort;
    }

    public int getServerNettyPort()
    {
        return serverNettyPort;
    }

    public void setServerNettyPort(int nettyPort)
    {
        serverNettyPort = nettyPort;
    }
}
