package com.unity3d.scar.adapter.common;

/**
 * An error with its code, message (may be null) and arguments; subclasses name its domain.
 */
public abstract class l_2
{
    private c_2 code;
    private String message;
    private Object[] arguments;

    public l_2(c_2 code, String message, Object... arguments)
    {
        this.code = code;
        this.message = message;
        this.arguments = arguments;
    }

    public c_2 getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public Object[] getArguments()
    {
        return arguments;
    }

    public abstract String getDomain();
}
