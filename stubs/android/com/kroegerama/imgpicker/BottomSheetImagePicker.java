// Stand-in for com.kroegerama:bottomsheet-imagepicker (not served): instead of a bottom sheet of
// thumbnails it opens the system's image chooser and hands the picked image's URI to the parent
// fragment (or activity) that implements OnImagesSelectedListener.
package com.kroegerama.imgpicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.List;

public class BottomSheetImagePicker extends Fragment {

  private static final int REQUEST_PICK = 1;
  private static final String ARG_TAG = "requestTag";

  public interface OnImagesSelectedListener {
    void onImagesSelected(List<Uri> uris, @Nullable String tag);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      startActivityForResult(
          new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
          REQUEST_PICK);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_PICK) return;
    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      Object target = getParentFragment() != null ? getParentFragment() : getActivity();
      if (target instanceof OnImagesSelectedListener) {
        ((OnImagesSelectedListener) target).onImagesSelected(
            Collections.singletonList(data.getData()), requireArguments().getString(ARG_TAG));
      }
    }
    getParentFragmentManager().beginTransaction().remove(this).commit();
  }

  public static class Builder {
    private final Bundle args = new Bundle();

    /**
     * The provider authority is ignored here; the real picker uses it for camera captures.
     */
    public Builder(String provider) {
    }

    /**
     * Ignored here, as are galleryButton, singleSelectTitle, peekHeight and columnSize; the real
     * builder applies them to the sheet.
     */
    public Builder cameraButton(ButtonType type) {
      return this;
    }

    public Builder galleryButton(ButtonType type) {
      return this;
    }

    public Builder singleSelectTitle(int titleRes) {
      return this;
    }

    public Builder peekHeight(int peekHeightRes) {
      return this;
    }

    public Builder columnSize(int columnSizeRes) {
      return this;
    }

    public Builder requestTag(String tag) {
      args.putString(ARG_TAG, tag);
      return this;
    }

    public void show(FragmentManager fragmentManager) {
      BottomSheetImagePicker picker = new BottomSheetImagePicker();
      picker.setArguments(args);
      fragmentManager.beginTransaction().add(picker, "BottomSheetImagePicker").commit();
    }
  }
}
