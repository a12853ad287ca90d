package com.unity3d.scar.adapter.common;

/**
 * An error with its code, message (may be null) and arguments; subclasses name its domain.
 */
public abstract class AdapterError
{
    private AdapterErrorCode code;
    private String message;
    private Object[] arguments;

    public AdapterError(AdapterErrorCode code, String message, Object... arguments)
    {
        this.code = code;
        this.message = message;
        this.arguments = arguments;
    }

    public AdapterErrorCode getCode()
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
