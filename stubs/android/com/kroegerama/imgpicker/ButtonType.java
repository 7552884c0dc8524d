// Stand-in for com.kroegerama:bottomsheet-imagepicker (not served): the picker's button kinds.
package com.kroegerama.imgpicker;

public enum ButtonType {
  None, Button, Tile
}
