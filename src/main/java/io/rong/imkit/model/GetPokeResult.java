/*
 * Holder for a poke status code, read through isReceivePokeMessage.
 */
package io.rong.imkit.model;

public class GetPokeResult {
    private int pokeStatus;

    public int getPokeStatus() {
        return pokeStatus;
    }

    public void setPokeStatus(int pokeStatus) {
        this.pokeStatus = pokeStatus;
    }

    public boolean isReceivePokeMessage() {
        // Only status 1 counts; 0, 2 or any other value gives false.
        return pokeStatus == 1;
    }
}
