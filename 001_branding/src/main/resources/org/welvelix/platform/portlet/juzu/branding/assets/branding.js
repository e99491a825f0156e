$(function() {
  var page = $(".uiBrandingPortlet"), style = null, isChangeLogo = false;
  var url = function(method) { return page.jzURL("BrandingController." + method); };
  var alert = function(id) { page.find(".alert").hide(); if (id) $("#" + id).show(); };
  var preview = function() { $("#PreviewImg").attr("src", url("getResource") + "?t=" + new Date().getTime()).show(); };
  alert(null);
  $("#PreviewImg").on("error", function() { $(this).hide(); });
  preview();
  $("#btUpload").click(function() { $("#file").click(); });
  $("#file").change(function() {
    $("#browser").val(navigator.userAgent);
    $.ajax({url: $("#form").attr("action"), type: "POST", data: new FormData($("#form")[0]), processData: false, contentType: false})
      .done(function() { isChangeLogo = true; alert(null); preview(); })
      .fail(function() { alert("mustpng"); });
  });
  $(".OptionItem").click(function(e) {
    e.preventDefault();
    style = this.id;
    $("#navigationStyle span:first").text($(this).text());
    $("#StylePreview").attr("class", "navigationStyle" + style);
  });
  $("#save").click(function() {
    var data = {isChangeLogo: isChangeLogo};
    if (style) data.style = style;
    $.post(url("save"), data)
      .done(function() { isChangeLogo = false; alert("saveinfo"); })
      .fail(function() { alert("savenotok"); });
  });
  $("#cancel").click(function() {
    style = null; isChangeLogo = false;
    $("#PreviewImg").hide();
    $("#navigationStyle span:first").text("");
    alert("cancelinfo");
  });
});
