package io.rong.imkit.model;

/**
 * A loaded value with its state: {@link Status#LOADING}, {@link Status#SUCCESS} or
 * {@link Status#ERROR}; message holds the error text and code the error code.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    public final int code;

    public Resource(Status status, T data, String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, 0);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, message, code);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, 0);
    }
}
