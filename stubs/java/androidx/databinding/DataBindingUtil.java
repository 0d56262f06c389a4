// Stand-in for the data binding runtime (androidx.databinding, not served here): inflates a
// layout and resolves its binding through the app's DataBinderMapperImpl and the mappers that it
// names as dependencies, as the merged mapper of a data-binding build does.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
  private static List<DataBinderMapper> sMappers;

  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(null, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  private static synchronized List<DataBinderMapper> mappers() {
    if (sMappers == null) {
      List<DataBinderMapper> mappers = new ArrayList<>();
      add(mappers, new com.jaldetra.fasttrans.DataBinderMapperImpl());
      sMappers = mappers;
    }
    return sMappers;
  }

  private static void add(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(mappers, dependency);
    }
  }
}
